/*
 * An opcode with four shared variants selected by kind. Kind 0 computes a value and stores it
 * under a ref, and kind 1 loads a ref's stored value into the value stack. Other kinds swap a new
 * value into the store and hand the displaced value to the tracker. resolveTarget reports which
 * frame object is the ref for kinds 0 and 1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueOpcode extends Opcode {

    public final byte kind;
    public static final ValueOpcode STORE_VALUE = new ValueOpcode(1, 2, (byte)0);
    public static final ValueOpcode LOAD_VALUE = new ValueOpcode(1, 1, (byte)1);
    public static final ValueOpcode STORE_CHECKED = new ValueOpcode(1, 2, (byte)2);
    public static final ValueOpcode STORE_UNCHECKED = new ValueOpcode(1, 1, (byte)3);

    public ValueOpcode(final int n, final int n2, final byte kind) {
        super(n, n2);
        this.kind = kind;
    }

    @Override
    public final void execute(final ExecutionFrame frame, final ListEditor valueStack, final ValueStore store, final ScopeTracker tracker, final TrackingContext trackingContext) {
        switch (this.kind) {
            case 0: {
                // Frame layout for kind 0: object 0 is the value supplier, object 1 the ref, and
                // int 0 the stack index. resolveTarget reads object 1 for the same reason, so the
                // two must change together.
                final Object value = ((Function0)frame.getObject(0)).invoke();
                final ValueRef ref = (ValueRef)frame.getObject(1);
                final int int0 = frame.getInt(0);
                ref.getClass();
                store.set(store.keyFor(ref), value);
                valueStack.insertAt(int0, value);
                valueStack.add(value);
                return;
            }
            case 1: {
                final ValueRef ref = (ValueRef)frame.getObject(0);
                final int int1 = frame.getInt(0);
                // finish() runs before setAt writes the loaded value at the index taken from int
                // 0.
                valueStack.finish();
                ref.getClass();
                valueStack.setAt(int1, store.get(store.keyFor(ref)));
                return;
            }
            case 2: {
                final Object object2 = frame.getObject(0);
                final ValueRef ref = (ValueRef)frame.getObject(1);
                final int int2 = frame.getInt(0);
                // An incoming IndexedValue2 is registered with owners and removed from releases
                // before the exchange. A displaced IndexedValue2 is tracked, and a displaced a74
                // gets c() called.
                if (object2 instanceof IndexedValue2) {
                    final IndexedValue2 indexedValue2 = (IndexedValue2)object2;
                    tracker.owners.register(indexedValue2);
                    tracker.releases.release(indexedValue2);
                }
                final Object exchange2 = store.exchange(store.keyFor(ref), int2, object2);
                if (exchange2 instanceof IndexedValue2) {
                    tracker.track((IndexedValue2)exchange2);
                } else if (exchange2 instanceof a74) {
                    ((a74)exchange2).c();
                }
                return;
            }
            // Handles every kind other than 0, 1 and 2. It uses store.defaultKey instead of a ref,
            // so the frame holds only the value and the int.
            default: {
                final Object object = frame.getObject(0);
                final int int3 = frame.getInt(0);
                if (object instanceof IndexedValue2) {
                    final IndexedValue2 indexedValue2 = (IndexedValue2)object;
                    tracker.owners.register(indexedValue2);
                    tracker.releases.release(indexedValue2);
                }
                final Object exchange = store.exchange(store.defaultKey, int3, object);
                if (exchange instanceof IndexedValue2) {
                    tracker.track((IndexedValue2)exchange);
                } else if (exchange instanceof a74) {
                    ((a74)exchange).c();
                }
                return;
            }
        }
    }

    @Override
    public final ValueRef resolveTarget(final ExecutionFrame executionFrame) {
        switch (this.kind) {
            case 0: {
                return (ValueRef)executionFrame.getObject(1);
            }
            case 1: {
                return (ValueRef)executionFrame.getObject(0);
            }
            default: {
                return super.resolveTarget(executionFrame);
            }
        }
    }
}
