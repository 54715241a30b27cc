package unnamed;

/**
 * Holder: the clef code lookup the Kotlin drills read under this name is the statics of ConfigKey
 * (the canonical copy, where the Java callers read it); the member hands on to it.
 */
public final class ClefLookup {
    private ClefLookup() {
    }

    public static int fromIndex(ActionKind clef, int code) {
        return ConfigKey.fromIndex(clef, code);
    }
}
