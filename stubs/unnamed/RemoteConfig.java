package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for Firebase Remote Config (values the maker's console sets, fetched from Firebase's
 * server), which can't be had here. Nothing is fetched, so it holds no value: every key answers
 * null and its callers use their own defaults (SubscriptionDialogsKt's prices).
 */
public final class RemoteConfig {
    /** The fetched values by key: none here. */
    private final Map<String, String> values = new HashMap<>();

    /** The key's fetched value, or null when none was fetched. */
    public final String getString(String key) {
        return values.get(key);
    }
}
