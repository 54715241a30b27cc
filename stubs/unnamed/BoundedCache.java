package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN: Crashlytics' KeysMap: custom keys and their values, at most maxEntries keys, keys and
 * values cut to 1024 characters.
 */
public final class BoundedCache {
    private final int maxEntries;
    private final Map<String, String> keys = new HashMap<>();

    public BoundedCache(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    /** Sets a key; false when nothing changed (the same value, or a new key past the limit). */
    public final synchronized boolean insert(String key, String value) {
        String k = sanitize(key);
        String v = value == null ? "" : sanitize(value);
        if (keys.size() >= maxEntries && !keys.containsKey(k)) {
            android.util.Log.w("FirebaseCrashlytics", "Ignored entry \"" + key + "\" when adding custom keys. Maximum allowable: " + maxEntries);
            return false;
        }
        return !v.equals(keys.put(k, v));
    }

    public final synchronized Map<String, String> getKeys() {
        return new HashMap<>(keys);
    }

    private static String sanitize(String text) {
        String trimmed = text.trim();
        return trimmed.length() > 1024 ? trimmed.substring(0, 1024) : trimmed;
    }
}
