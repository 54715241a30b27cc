package unnamed;

/** Holder: the measurement SDK's TriggerUri flags' factory under another name (FlagStore.factory). */
public final class TriggerUriFlags {
    public static final FlagFactory factory = FlagStore.factory;

    private TriggerUriFlags() {
    }
}
