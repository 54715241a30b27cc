package unnamed;

/** STAND-IN: the SDK's protobuf-lite message an EntryMessage carries first (no fields are read); o() is its default instance. */
public final class PayloadA {
    private static final PayloadA DEFAULT_INSTANCE = new PayloadA();

    public static PayloadA o() {
        return DEFAULT_INSTANCE;
    }
}
