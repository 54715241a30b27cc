/*
 * Brush source holding one packed long color value.
 */
package unnamed;

public final class SolidColor implements BrushSource {
    public final long color;

    public SolidColor(long color) {
        this.color = color;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SolidColor) {
                long other = ((SolidColor) obj).color;
                int marker = ColorValues.marker;
                // Two colors are equal when their raw longs match under UnsignedLongs.equal.
                return UnsignedLongs.equal(this.color, other);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int marker = ColorValues.marker;
        // Hashes the raw long, consistent with equals.
        return Long.hashCode(this.color);
    }

    public final String toString() {
        // toString renders the color through ColorValues.describe.
        return HashCombiner.wrap("SolidColor(color=", ColorValues.describe(this.color), ")");
    }
}
