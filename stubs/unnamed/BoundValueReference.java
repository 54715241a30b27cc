package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

/**
 * STAND-IN: a bound reference to a derived state's value (kind 1 of R8's merged property
 * references; the foundation pager's item provider lambda): get() reads the state's value.
 */
public final class BoundValueReference extends PropertyReference0Impl {
    public BoundValueReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        return ((DerivedState) getBoundReceiver()).getValue();
    }
}
