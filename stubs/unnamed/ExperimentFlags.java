package unnamed;

/** STAND-IN: one of the measurement SDK's flag sets: its flags are made by the flag factory. */
public final class ExperimentFlags {
    public static final FlagFactory flags = new FlagFactory();
    public static final FlagFactory factory = flags;

    private ExperimentFlags() {
    }

}
