/*
 * Mutable builder over a PersistentHashMap2. Edits replace currentNode, the root of an oe5 trie,
 * by calling node methods that receive this builder. build publishes the current trie as a new
 * PersistentHashMap2 only when it differs from the one last built. size and modCount live here,
 * and setSize bumps modCount. put and remove read the previous value back through replacedValue.
 * ownership is an AppHelper token, renewed whenever a new map is published.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class cx3 extends p4 implements Map, MutableMapMarker {

    /**
     * root is the map last built or given; comparing its root node with currentNode tells whether
     * anything changed since then.
     */
    public PersistentHashMap2 root;
    public Object replacedValue;
    public oe5 currentNode;
    public int modCount;
    public int size;
    public AppHelper ownership;

    public cx3(PersistentHashMap2 root) {
        this.root = root;
        this.ownership = new AppHelper((byte)16);
        this.currentNode = root.root;
        this.size = root.count;
    }

    @Override
    public final Set a() {
        return new MapViewSet(this, (byte)0);
    }

    @Override
    public final Set c() {
        return new MapViewSet(this, (byte)1);
    }

    @Override
    public final void clear() {
        currentNode = oe5.e;
        setSize(0);
    }

    @Override
    public boolean containsKey(Object key) {
        // A null key hashes to 0, here and in get, put and remove.
        int keyHash = key != null ? key.hashCode() : 0;
        return currentNode.d(keyHash, 0, key);
    }

    @Override
    public final int d() {
        return size;
    }

    @Override
    public final Collection f() {
        return new ValuesCollection(this, (byte)2);
    }

    public PersistentHashMap2 buildNode() {
        oe5 node = this.currentNode;
        PersistentHashMap2 persistentHashMap2 = root;
        if (node != persistentHashMap2.root) {
            // Publishing a changed trie also renews ownership, so edits after build run under a
            // token different from the one used before it.
            this.ownership = new AppHelper((byte)16);
            persistentHashMap2 = new PersistentHashMap2(this.currentNode, d());
        }
        this.root = persistentHashMap2;
        return persistentHashMap2;
    }

    @Override
    public Object get(Object key) {
        int keyHash = key != null ? key.hashCode() : 0;
        return this.currentNode.g(keyHash, 0, key);
    }

    public PersistentHashMap2 build() {
        return this.buildNode();
    }

    public final void setSize(int size) {
        this.size = size;
        ++this.modCount;
    }

    @Override
    public final Object put(Object key, Object value) {
        // replacedValue is reset before l runs. l receives this builder and is the only step
        // before the return, so put returns whatever previous value l records there, or null.
        this.replacedValue = null;
        int keyHash = key != null ? key.hashCode() : 0;
        this.currentNode = this.currentNode.l(keyHash, key, value, 0, this);
        return this.replacedValue;
    }

    @Override
    public final void putAll(Map from) {
        PersistentHashMap2 other = null;
        PersistentHashMap2 direct;
        // Fast path for another PersistentHashMap2, or a cx3 that is built first and may therefore
        // renew its own ownership. Any other map goes to super.putAll.
        if (from instanceof PersistentHashMap2) {
            direct = (PersistentHashMap2) from;
        } else {
            direct = null;
        }
        if (direct == null) {
            cx3 builder;
            if (from instanceof cx3) {
                builder = (cx3) from;
            } else {
                builder = null;
            }
            if (builder != null) {
                other = builder.buildNode();
            }
        } else {
            other = direct;
        }
        if (other != null) {
            // merge the other trie directly, counting keys present in both
            SizeCounter counter = new SizeCounter();
            counter.a = 0;
            int oldSize = this.size;
            oe5 node = this.currentNode;
            oe5 otherNode = other.root;
            otherNode.getClass();
            this.currentNode = node.m(otherNode, 0, counter, this);
            // counter.a counts keys present in both tries. For example, 3 existing keys merged
            // with 4 keys, 2 of them shared, give 4 + 3 - 2 = 5.
            int newSize = other.count + oldSize - counter.a;
            // setSize, and with it modCount, changes only when the merge added keys.
            if (oldSize != newSize) {
                setSize(newSize);
            }
            return;
        }
        super.putAll(from);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        int oldSize = this.d();
        int keyHash = key != null ? key.hashCode() : 0;
        oe5 node = this.currentNode.o(keyHash, key, value, 0, this);
        // A null node means the trie became empty, so oe5.e, the node clear also uses, takes its
        // place.
        this.currentNode = node == null ? oe5.e : node;
        // Removal is detected by a change in size.
        return oldSize != this.d();
    }

    @Override
    public Object remove(Object key) {
        this.replacedValue = null;
        int keyHash = key != null ? key.hashCode() : 0;
        oe5 node = this.currentNode.n(keyHash, key, 0, this);
        this.currentNode = node == null ? oe5.e : node;
        return this.replacedValue;
    }
}
