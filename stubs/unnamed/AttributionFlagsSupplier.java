package unnamed;

/** Holder: the measurement SDK's Attribution flags' supplier (see FlagsSupplier). */
public final class AttributionFlagsSupplier {
    public static final FlagsSupplier INSTANCE = new FlagsSupplier();

    private AttributionFlagsSupplier() {
    }
}
