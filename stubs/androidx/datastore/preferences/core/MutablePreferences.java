// Stand-in for AndroidX DataStore's androidx.datastore.preferences.core.MutablePreferences (not
// served here; see README "Stand-ins"): preferences open for change until frozen.
package androidx.datastore.preferences.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike DataStore's class, there is no equals or hashCode by contents here, so two instances
 * holding the same entries compare unequal.
 */
public final class MutablePreferences extends Preferences {
    public final Map<Key, Object> map = new LinkedHashMap<>();
    private boolean frozen;

    @Override
    public Map<Key, Object> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public void checkNotFrozen() {
        if (frozen) {
            throw new IllegalStateException("Do not mutate preferences once returned to DataStore.");
        }
    }

    public void freeze() {
        frozen = true;
    }

    public void set(Key key, Object value) {
        checkNotFrozen();
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }
}
