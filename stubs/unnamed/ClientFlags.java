package unnamed;

/** STAND-IN: the measurement client's Phenotype flags: their factory. */
public final class ClientFlags {
    public static final FlagFactory factory = new FlagFactory();

    private ClientFlags() {
    }
}
