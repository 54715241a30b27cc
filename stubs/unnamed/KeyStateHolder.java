package unnamed;

/**
 * STAND-IN for a scrollable node as its animated scroll reads it (SwitchLambda kind 6): its
 * direction and the scrolling logic (FlingScroller) it scrolls through.
 */
public final class KeyStateHolder {
    public final boolean reverseDirection;
    public final FlingScroller scrollState;

    public KeyStateHolder(boolean reverseDirection, FlingScroller scrollState) {
        this.reverseDirection = reverseDirection;
        this.scrollState = scrollState;
    }
}
