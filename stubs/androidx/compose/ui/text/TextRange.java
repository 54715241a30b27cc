// Stand-in for Compose UI's androidx.compose.ui.text.TextRange (Compose UI cannot be had here; see
// README "Stand-ins"). A range is a long with the start in the high and the end in the low 32 bits;
// the box is what Kotlin code holds (selection.min, .max, .collapsed).
package androidx.compose.ui.text;

public final class TextRange {
    public static final long Zero = 0L;

    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long pack(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static int getStart(long range) {
        return (int) (range >> 32);
    }

    public static int getEnd(long range) {
        return (int) range;
    }

    public static int getMin(long range) {
        return Math.min(getStart(range), getEnd(range));
    }

    public static int getMax(long range) {
        return Math.max(getStart(range), getEnd(range));
    }

    public static boolean getCollapsed(long range) {
        return getStart(range) == getEnd(range);
    }

    public static int getLength(long range) {
        return getMax(range) - getMin(range);
    }

    public int getStart() {
        return getStart(this.packedValue);
    }

    public int getEnd() {
        return getEnd(this.packedValue);
    }

    public int getMin() {
        return getMin(this.packedValue);
    }

    public int getMax() {
        return getMax(this.packedValue);
    }

    public boolean getCollapsed() {
        return getCollapsed(this.packedValue);
    }

    public int getLength() {
        return getLength(this.packedValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRange && ((TextRange) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return "TextRange(" + getStart() + ", " + getEnd() + ")";
    }
}
