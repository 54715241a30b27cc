package unnamed;

/** Holder: the measurement SDK's Config flags' factory under another name (FlagStore.factory). */
public final class ConfigFlags {
    public static final FlagFactory factory = FlagStore.factory;

    private ConfigFlags() {
    }
}
