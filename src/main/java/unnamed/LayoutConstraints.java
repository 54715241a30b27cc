package unnamed;

import androidx.compose.ui.unit.Constraints;

/**
 * Holder: the code's name for the Constraints readers; it hands on to the canonical code (see docs/names.md).
 */
public final class LayoutConstraints {
    private LayoutConstraints() {
    }

    /** Constraints.minWidth. */
    public static int minWidth(long constraints) {
        return Constraints.minWidth(constraints);
    }

    /** Constraints.minHeight. */
    public static int minHeight(long constraints) {
        return Constraints.minHeight(constraints);
    }

    /** Constraints.maxWidth. */
    public static int maxWidth(long constraints) {
        return Constraints.maxWidth(constraints);
    }

    /** Constraints.maxHeight. */
    public static int maxHeight(long constraints) {
        return Constraints.maxHeight(constraints);
    }

    /** Constraints.hasBoundedHeight. */
    public static boolean hasBoundedHeight(long constraints) {
        return Constraints.hasBoundedHeight(constraints);
    }
}
