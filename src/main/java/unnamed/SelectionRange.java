package unnamed;

import androidx.compose.ui.text.TextRange;

/** Holder: the statics of Compose's TextRange (packed ranges) under the name the code uses (see docs/names.md). */
public final class SelectionRange {
    /** The value the code reads from the class before using a range (no meaning of its own). */
    public static final int NONE = 0;

    private SelectionRange() {
    }

    public static boolean isCollapsed(long range) {
        return TextRange.getCollapsed(range);
    }

    public static int min(long range) {
        return TextRange.getMin(range);
    }

    public static int max(long range) {
        return TextRange.getMax(range);
    }

    public static int length(long range) {
        return TextRange.getLength(range);
    }

    public static boolean equalsValue(long a, long b) {
        return a == b;
    }
}
