package unnamed;

/** Holder: the measurement SDK's Experiment flags' factory under another name (FlagStore.factory). */
public final class ExperimentFlags {
    public static final FlagFactory factory = FlagStore.factory;

    private ExperimentFlags() {
    }
}
