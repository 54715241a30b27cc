package unnamed;

/** Holder: the measurement flags' loader under another name (FlagRegistry.instance). */
public final class ServiceFlags {
    public static final java.util.function.Supplier supplier = FlagRegistry.instance;

    private ServiceFlags() {
    }
}
