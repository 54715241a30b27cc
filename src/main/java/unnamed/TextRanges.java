package unnamed;

import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.TextRange;

/** Holder: the statics of Compose's TextRange (packed ranges) under the name the code uses (see docs/names.md). */
public final class TextRanges {
    /** The value the code reads from the class before using a range (no meaning of its own). */
    public static final int zero = 0;

    private TextRanges() {
    }

    public static long pack(int start, int end) {
        return TextRange.pack(start, end);
    }

    public static boolean intersects(int start, int end, int otherStart, int otherEnd) {
        return AnnotatedStringKt.intersect(start, end, otherStart, otherEnd);
    }
}
