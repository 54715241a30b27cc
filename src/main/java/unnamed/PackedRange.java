package unnamed;

import androidx.compose.ui.text.TextRange;

/**
 * Holder: Compose's packed TextRange (start in the high 32 bits, end in the low) as UiHelpers
 * reads it; STABILITY is the value class's stability marker the compiler reads and drops (0).
 */
public final class PackedRange {
    public static final int STABILITY = 0;

    private PackedRange() {
    }

    public static int start(long range) {
        return TextRange.getStart(range);
    }

    public static int end(long range) {
        return TextRange.getEnd(range);
    }
}
