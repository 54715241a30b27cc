package unnamed;

/** Holder: the measurement flags' factory under another name (FlagStore.factory). */
public final class LongFlagProvider {
    public static final FlagFactory provider = FlagStore.factory;

    private LongFlagProvider() {
    }
}
