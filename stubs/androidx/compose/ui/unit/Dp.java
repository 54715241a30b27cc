// Stand-in for Compose UI's androidx.compose.ui.unit.Dp (Compose UI cannot be had here; see
// README "Stand-ins"). Callers pass dp values as plain floats; this box and its statics are for the
// places that hold or compare them.
package androidx.compose.ui.unit;

/** A length in density-independent pixels. */
public final class Dp implements Comparable<Dp> {
    /** Marks a dp value as not given. */
    public static final float Unspecified = Float.NaN;
    public static final float Hairline = 0.0f;
    public static final float Infinity = Float.POSITIVE_INFINITY;

    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    public static Dp box(float value) {
        return new Dp(value);
    }

    public float getValue() {
        return this.value;
    }

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }

    /** Equality of two dp values as Float.compare sees it (NaN equals NaN). */
    public static boolean equal(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static boolean isSpecified(float value) {
        return !Float.isNaN(value);
    }

    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    @Override
    public int compareTo(Dp other) {
        return Float.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Dp && Float.compare(this.value, ((Dp) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return format(this.value);
    }
}
