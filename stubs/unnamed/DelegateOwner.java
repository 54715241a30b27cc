package unnamed;

/**
 * STAND-IN: Compose UI's FocusOwner as the focus invalidation reads it: the node holding the focus
 * (delegate(), null when none), the root focus target (node) and clearing the focus.
 */
public final class DelegateOwner {
    public final DelegatableNode node;
    private DelegatableNode focused;

    public DelegateOwner(DelegatableNode node) {
        this.node = node;
    }

    public DelegatableNode delegate() {
        return focused;
    }

    public void setFocused(DelegatableNode target) {
        this.focused = target;
    }

    public void clear() {
        this.focused = null;
    }
}
