package unnamed;

/** Holder: the measurement SDK's Experiment flags' supplier (see FlagsSupplier). */
public final class ExperimentFlagsSupplier {
    public static final FlagsSupplier INSTANCE = new FlagsSupplier();

    private ExperimentFlagsSupplier() {
    }
}
