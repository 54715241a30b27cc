package unnamed;

/**
 * STAND-IN: Compose UI's FocusTargetNode as the focus invalidation reads it: attached or not, its
 * layout node, its focus state, and invalidateFocus (the state is read again on next use).
 */
public class DelegatableNode {
    public boolean isAttached;
    public LayoutNode layoutNode;
    public FocusState focusState = FocusState.Inactive;

    public FocusState getFocusState() {
        return focusState;
    }

    public void invalidateFocus() {
    }

    /** A focus state as the focus target reports it. */
    public static FocusState focusStateOf(FocusState state) {
        return state != null ? state : FocusState.Inactive;
    }
}
