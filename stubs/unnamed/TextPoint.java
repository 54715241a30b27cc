package unnamed;

/** STAND-IN (see TextLayout): the box of one character, in pixels. */
public final class TextPoint {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public TextPoint(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
