package unnamed;

/**
 * STAND-IN for Compose Foundation's scrolling logic (SwitchLambda kind 6): turns a float delta
 * into an offset on its axis and back, reverses it when the layout is reversed, and hands a scroll
 * to the scrollable (which consumes what it can).
 */
public final class ScrollingLogic {
    public final boolean horizontal;
    public final boolean reverse;
    public final Object scrollSource = new Object();
    public float consumable = Float.MAX_VALUE;

    public ScrollingLogic(boolean horizontal, boolean reverse) {
        this.horizontal = horizontal;
        this.reverse = reverse;
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public long toOffset(float delta) {
        return this.horizontal ? pack(delta, 0f) : pack(0f, delta);
    }

    public float toFloat(long offset) {
        return Float.intBitsToFloat(this.horizontal ? (int) (offset >> 32) : (int) offset);
    }

    public long reverseIfNeeded(long offset) {
        return this.reverse ? offset ^ 0x8000000080000000L : offset;
    }

    /** Consumes up to what is left to scroll, and answers what was consumed. */
    public long dispatchScroll(Object source, long offset, int kind) {
        float delta = toFloat(offset);
        float used = Math.signum(delta) * Math.min(Math.abs(delta), this.consumable);
        return toOffset(used);
    }
}
