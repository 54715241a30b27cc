package unnamed;

/**
 * STAND-IN: a text field cursor's blink state (ComposeLambdaBody's default kind, which no file
 * builds): whether it blinks (animate) and its alpha; on this host the cursor shows without blinking.
 */
public final class uz0 {
    public final boolean animate;
    public float cursorAlpha;

    public uz0(boolean animate) {
        this.animate = animate;
    }

    /** Makes the cursor visible (the blinking itself is not run here). */
    public void snapToVisible() {
        this.cursorAlpha = 1.0f;
    }
}
