package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * STAND-IN for the recent values kept in a preferences store (SwitchLambda kind 12): the keys of
 * the count and of the last value saved, and the key whose set holds a value.
 */
public final class KeyStore {
    public static final KeyHolder COUNT_KEY = new KeyHolder("count");
    public static final KeyHolder LAST_VALUE_KEY = new KeyHolder("last_value");

    private KeyStore() {
    }

    public static KeyHolder findKeyContaining(PrefsEditor prefs, String value) {
        for (Object item : prefs.asMap().entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(value)) {
                return (KeyHolder) entry.getKey();
            }
        }
        return null;
    }
}
