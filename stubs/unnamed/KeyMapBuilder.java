package unnamed;

import java.util.LinkedHashMap;

/** STAND-IN (see KeyedEntry): the entries by key. */
public final class KeyMapBuilder extends LinkedHashMap {
    public boolean contains(Object key) {
        return containsKey(key);
    }
}
