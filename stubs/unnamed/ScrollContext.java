package unnamed;

/** STAND-IN for the scope an animated scroll runs in (SwitchLambda kind 6): the logic it scrolls through. */
public final class ScrollContext {
    public final ScrollingLogic scrollState;

    public ScrollContext(ScrollingLogic scrollState) {
        this.scrollState = scrollState;
    }
}
