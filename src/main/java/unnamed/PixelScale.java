package unnamed;

/** The screen's pixels per dp, with which the staff turns its dp lengths into pixels. */
public final class PixelScale {
    public final float density;

    public PixelScale(float density) {
        this.density = density;
    }

    public float dpToPx(float dp) {
        return dp * density;
    }
}
