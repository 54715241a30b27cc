package unnamed;

/**
 * The empty default object AppActionSource hands out (kind 16 EmptyHandle, kind 19 EmptyCache, a
 * CompositionLocal's default). No code makes those kinds yet.
 */
public final class EmptyHandle {
    public static final EmptyHandle INSTANCE = new EmptyHandle();

    private EmptyHandle() {
    }
}
