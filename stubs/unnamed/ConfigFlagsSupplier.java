package unnamed;

/** Holder: the measurement SDK's Config flags' supplier (see FlagsSupplier). */
public final class ConfigFlagsSupplier {
    public static final FlagsSupplier INSTANCE = new FlagsSupplier();

    private ConfigFlagsSupplier() {
    }
}
