package unnamed;

/**
 * STAND-IN: Compose foundation's PinnableContainer and its PinnedHandle as the focusable nodes name
 * them (FocusTargetNode, StateChangeHandler): an item kept composed while it holds the focus.
 */
public interface PinHandle {
    void pin();

    void release();
}
