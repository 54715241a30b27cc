/*
 * Immutable hash map backed by an oe5 trie root plus a cached entry count. Lookups hash the key
 * and search the root from depth 0. withEntry asks the root for a changed node and wraps it in a
 * new map, leaving this one untouched. EMPTY is the zero-entry starting point.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMap2 extends m4 implements Map, zp2 {
    public final oe5 root;
    public final int count;

    public PersistentHashMap2(oe5 node, int i) {
        this.root = node;
        this.count = i;
    }

    @Override
    public final Set a() {
        return new lx3(this, (byte) 0);
    }

    @Override
    public final Set c() {
        return new lx3(this, (byte) 1);
    }

    @Override
    public boolean containsKey(Object k) {
        // A null key hashes to 0, so null can be used as a key in get, containsKey and withEntry
        // alike.
        int hashCode = k != null ? k.hashCode() : 0;
        return this.root.d(hashCode, 0, k);
    }

    @Override
    public final int d() {
        return this.count;
    }

    @Override
    public final Collection f() {
        return new aa3(this, (byte) 2);
    }

    public cx3 builder() {
        return new cx3(this);
    }

    @Override
    public Object get(Object k) {
        int hashCode = k != null ? k.hashCode() : 0;
        return this.root.g(hashCode, 0, k);
    }

    public cx3 toBuilder() {
        return builder();
    }

    public final PersistentHashMap2 withEntry(Object k, d23 msg) {
        int hashCode = k != null ? k.hashCode() : 0;
        rl0 mutation = this.root.u(hashCode, 0, k, msg);
        // A null mutation means the root reported no change, so the same instance is returned and
        // no new map is built.
        if (mutation == null) {
            return this;
        }
        // count grows by one only when mutation.s is set; otherwise the new root keeps the same
        // number of entries.
        return new PersistentHashMap2(
            (oe5) mutation.t,
            this.count + (mutation.s ? 1 : 0)
        );
    }

    public static final PersistentHashMap2 EMPTY = new PersistentHashMap2(
        oe5.e,
        0
    );
}
