package unnamed;

/** STAND-IN: the measurement SDK's Phenotype flags: their factory. */
public final class FlagStore {
    public static final FlagFactory factory = new FlagFactory();

    private FlagStore() {
    }
}
