package unnamed;

import androidx.compose.ui.unit.Constraints;

/**
 * Holder: the code's name for the Constraints readers; it hands on to the canonical code (see docs/names.md).
 */
public final class ConstraintsUtil {
    private ConstraintsUtil() {
    }

    /** Constraints.copy keeping the values the mask names. */
    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return Constraints.copy(constraints, minWidth, maxWidth, minHeight, maxHeight, mask);
    }

    /** Constraints.maxHeight. */
    public static int maxHeight(long constraints) {
        return Constraints.maxHeight(constraints);
    }
}
