package unnamed;

/** STAND-IN (see TypefaceCache): a cache key, equal for the same font. */
public final class CacheKey {
    public final Object font;

    public CacheKey(Object font) {
        this.font = font;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && java.util.Objects.equals(((CacheKey) other).font, this.font);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.font);
    }
}
