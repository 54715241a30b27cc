// Stand-in for Compose UI's androidx.compose.ui.text.style.BaselineShift (Compose UI cannot be had
// here; see README "Stand-ins"): how far the baseline moves up, as a fraction of the ascent.
package androidx.compose.ui.text.style;

public final class BaselineShift {
    public static final float Superscript = 0.5f;
    public static final float Subscript = -0.5f;
    public static final float None = 0f;

    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }

    public float getMultiplier() {
        return this.multiplier;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BaselineShift && Float.compare(((BaselineShift) other).multiplier, this.multiplier) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.multiplier);
    }
}
