// Stand-in for AndroidX DataStore's androidx.datastore.preferences.core.Preferences (not served
// here; see README "Stand-ins"): a map of typed keys to values.
package androidx.datastore.preferences.core;

import java.util.Map;

public abstract class Preferences {
    public abstract Map<Key, Object> asMap();

    /** A preference's name; two keys with one name are the same key. */
    public static final class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && ((Key) other).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
