package unnamed;

/**
 * STAND-IN (see FontResolver): loaded typefaces by font, the recent ones in an LRU map and those
 * that failed (null) kept for good, both under one lock.
 */
public final class TypefaceCache {
    public final Object lock = new CacheLock();
    public final Object lruEntries = new LruMap(16);
    public final Object permanentEntries = new ArrayMapStore();

    /** The per-thread Paint a variable typeface is made with (UiHelpers.createVariableTypeface). */
    public static final ThreadLocal paintCache = new ThreadLocal();
}
