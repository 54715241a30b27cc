package unnamed;

/** STAND-IN: Guava's StrongKeyDummyValueEntry: a set entry holding its key strongly (the value is a dummy). */
public final class StrongKeyNode implements KeyValueNode {
    public final Object key;
    public final int hash;
    public final StrongKeyNode next;

    public StrongKeyNode(Object key, int hash, KeyValueNode next) {
        this.key = key;
        this.hash = hash;
        this.next = (StrongKeyNode) next;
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
        return null;
    }
}
