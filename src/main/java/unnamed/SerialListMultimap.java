/*
 * Maps o5 keys to lists of values and merges new lists into existing ones. Both methods return
 * early while dw0.a contains this instance, and pass any caught Throwable to dw0.a.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SerialListMultimap implements Serializable {
    public final HashMap entries = new HashMap<>();

    /**
     * Java serialization calls writeReplace, so a uw3 built from entries is written in place of
     * this object.
     */
    private final Object writeReplace() {
        if (dw0.a.contains(this)) {
            return null;
        }
        try {
            return new uw3(this.entries);
        } catch (Throwable e) {
            dw0.a(this, e);
            return null;
        }
    }

    public SerialListMultimap(HashMap map) {
        super();
        this.entries.putAll(map);
    }

    public final void addValues(o5 key, List values) {
        HashMap map = this.entries;
        if(dw0.a.contains(this)) {
            return;
        }

        try {
            // A null list throws here and lands in the catch below.
            values.getClass();
            if(!map.containsKey(key)) {
                // A new key gets a copy, so later changes to the caller's list do not reach the
                // map; for example, adding [a] and then [b] under one key leaves [a, b].
                map.put(key, new ArrayList(values));
            } else {
                List existing = (List) map.get(key);
                if(existing != null) {
                    existing.addAll(values);
                }
            }
        } catch(Throwable e) {
            dw0.a(this, e);
        }
    }

    public SerialListMultimap() {
    }
}
