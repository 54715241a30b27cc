/*
 * Chain entry: key, hash and next link are fixed; the value is assigned afterwards.
 */
package unnamed;

/** STAND-IN: Guava's StrongKeyStrongValueEntry: a map entry holding its key and value strongly. */
public final class MutableNode implements KeyValueNode {
    public final Object key;
    public final int hash;
    public final MutableNode next;
    public volatile Object value;

    public MutableNode(Object key, int hash, MutableNode next) {
        this.key = key;
        this.hash = hash;
        this.next = next;
    }

    @Override
    public KeyValueNode getNext() {
        return next;
    }

    @Override
    public int getDepth() {
        return hash;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
