package unnamed;

/**
 * STAND-IN: the SDK's protobuf enum verifiers named in EntryMessage's and CounterMessage's
 * (verifier) message info (not read here).
 */
public final class FieldInfo {
    public static final Object c = new Object();
    public static final Object e = new Object();
    public static final Object verifier = new Object();

    private FieldInfo() {
    }
}
