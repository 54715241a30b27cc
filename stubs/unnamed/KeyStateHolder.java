package unnamed;

/** STAND-IN for a scrollable node as its animated scroll reads it (SwitchLambda kind 6). */
public final class KeyStateHolder {
    public final boolean reverseDirection;
    public final ScrollingLogic scrollState;

    public KeyStateHolder(boolean reverseDirection, ScrollingLogic scrollState) {
        this.reverseDirection = reverseDirection;
        this.scrollState = scrollState;
    }
}
