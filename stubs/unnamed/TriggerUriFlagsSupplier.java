package unnamed;

/** Holder: the measurement SDK's TriggerUri flags' supplier (see FlagsSupplier). */
public final class TriggerUriFlagsSupplier {
    public static final FlagsSupplier INSTANCE = new FlagsSupplier();

    private TriggerUriFlagsSupplier() {
    }
}
