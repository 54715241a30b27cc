/*
 * Map entry: key held weakly, registered on the queue; value held strongly.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** STAND-IN: Guava's WeakKeyStrongValueEntry: a map entry holding its key weakly. */
public final class WeakKeyValueNode extends WeakReference<Object> implements KeyValueNode {
    public final int depth;
    public final WeakKeyValueNode next;
    public volatile Object value;

    public WeakKeyValueNode(ReferenceQueue queue, Object key, int hash, WeakKeyValueNode next) {
        super(key, queue);
        this.depth = hash;
        this.next = next;
    }

    @Override
    public KeyValueNode getNext() {
        return next;
    }

    @Override
    public int getDepth() {
        return depth;
    }

    @Override
    public Object getKey() {
        return get();
    }

    @Override
    public Object getValue() {
        return value;
    }
}
