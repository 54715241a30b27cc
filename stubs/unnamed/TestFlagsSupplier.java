package unnamed;

/** Holder: the measurement SDK's Test flags' supplier (see FlagsSupplier). */
public final class TestFlagsSupplier {
    public static final FlagsSupplier INSTANCE = new FlagsSupplier();

    private TestFlagsSupplier() {
    }
}
