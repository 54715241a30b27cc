package unnamed;

/**
 * The empty default object AppActionSource hands out (kind 16 EmptyHandle, kind 19 EmptyCache, a
 * CompositionLocal's default). No code makes those kinds yet.
 */
public final class EmptyCache {
    public static final EmptyCache INSTANCE = new EmptyCache();

    private EmptyCache() {
    }
}
