package unnamed;

/** STAND-IN: the Facebook SDK's app-events settings (see ByteWrapper). */
public final class EventDefaults {
    public static final ByteWrapper instance = new ByteWrapper();

    private EventDefaults() {
    }
}
