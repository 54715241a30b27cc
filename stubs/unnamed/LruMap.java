package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** STAND-IN (see TypefaceCache): a map keeping the most recently used entries, up to its size. */
public final class LruMap extends LinkedHashMap {
    private final int maxSize;

    public LruMap(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > this.maxSize;
    }
}
