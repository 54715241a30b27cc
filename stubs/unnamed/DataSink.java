package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * STAND-IN (see Pipeline): the keys registered while their effects are active. A key registered
 * twice is an error, as it would be two entries for one key.
 */
public final class DataSink {
    public final Set keys = new LinkedHashSet();

    public void register(Object key) {
        if (!this.keys.add(key)) {
            throw new IllegalArgumentException("Key " + key + " was used multiple times");
        }
    }

    public void unregister(Object key) {
        this.keys.remove(key);
    }
}
