package unnamed;

import androidx.collection.MutableScatterSet;

/**
 * STAND-IN: Compose UI's FocusInvalidationManager as ActionRunner kind 25 reads it: the focus
 * targets being detached, the focus event nodes whose state is to be worked out again, the focus
 * owner and whether an invalidation is scheduled.
 */
public final class NodeTracker {
    public final MutableScatterSet detachSet = new MutableScatterSet(16);
    public final MutableScatterSet resetSet = new MutableScatterSet(16);
    public final DelegateOwner owner;
    public boolean pending;

    public NodeTracker(DelegateOwner owner) {
        this.owner = owner;
    }
}
