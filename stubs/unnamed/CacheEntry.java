package unnamed;

/** STAND-IN (see TypefaceCache): a cached typeface, null when the font failed to load. */
public final class CacheEntry {
    public final Object typeface;

    public CacheEntry(Object typeface) {
        this.typeface = typeface;
    }
}
