package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** STAND-IN for a preferences store being edited (SwitchLambda kind 12): its entries by key, until frozen. */
public final class PrefsEditor {
    public final Map entries = new LinkedHashMap();
    private boolean frozen;

    public void checkNotFrozen() {
        if (this.frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public void freeze() {
        this.frozen = true;
    }

    public void set(KeyHolder key, Object value) {
        checkNotFrozen();
        this.entries.put(key, value);
    }

    public Object get(KeyHolder key) {
        return this.entries.get(key);
    }

    public Map asMap() {
        return this.entries;
    }
}
