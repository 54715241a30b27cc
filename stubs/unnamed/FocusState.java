package unnamed;

/**
 * STAND-IN: Compose UI's focus states (FocusStateImpl): the focused node, an ancestor of it, a
 * node that captured the focus, and a node without it.
 */
public enum FocusState implements FlowRef {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    @Override
    public boolean isFocused() {
        return this == Active || this == Captured;
    }
}
