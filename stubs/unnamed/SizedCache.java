package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/** STAND-IN: a cache kept to maxSize entries, the least recently used dropped first (see MetadataStore). */
public final class SizedCache {
    public final Object lock = new Object();
    public int maxSize;
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(16, 0.75f, true);

    public SizedCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public final Object get(Object key) {
        synchronized (lock) {
            return entries.get(key);
        }
    }

    public final void put(Object key, Object value) {
        synchronized (lock) {
            entries.put(key, value);
        }
        trimToSize(maxSize);
    }

    public final void trimToSize(int size) {
        synchronized (lock) {
            Iterator<Object> keys = entries.keySet().iterator();
            while (entries.size() > size && keys.hasNext()) {
                keys.next();
                keys.remove();
            }
        }
    }
}
