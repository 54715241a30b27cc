package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * The arguments of a route: names to values, in the order given. A bundle is never changed once
 * made; put, with and without return a new one.
 */
public final class ArgumentBundle {
    public final Map values;
    /** The same map as values (names some callers use). */
    public final Map data;
    public final Map arguments;

    /**
     * Each argument is a pair of name and value (a kotlin.Pair or a Pair2).
     */
    public ArgumentBundle(Object... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            if (pair instanceof Pair) {
                map.put(((Pair) pair).getFirst(), ((Pair) pair).getSecond());
            } else {
                map.put(((Pair2) pair).first, ((Pair2) pair).second);
            }
        }
        this.values = Collections.unmodifiableMap(map);
        this.data = this.values;
        this.arguments = this.values;
    }

    /** A bundle of the names and values of map. */
    public ArgumentBundle(Map map) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap(map));
        this.data = this.values;
        this.arguments = this.values;
    }

    /** A bundle with value under key, replacing an earlier value of that key. */
    public final ArgumentBundle put(Object value, String key) {
        LinkedHashMap map = new LinkedHashMap(values);
        map.put(key, value);
        return new ArgumentBundle(map);
    }

    public final ArgumentBundle with(Object value, String key) {
        return put(value, key);
    }

    public final ArgumentBundle withValue(Object value, String key) {
        return put(value, key);
    }

    public final ArgumentBundle without(String key) {
        LinkedHashMap map = new LinkedHashMap(values);
        map.remove(key);
        return new ArgumentBundle(map);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ArgumentBundle && values.equals(((ArgumentBundle) other).values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return values.toString();
    }
}
