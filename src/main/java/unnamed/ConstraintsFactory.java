package unnamed;

import androidx.compose.ui.unit.Constraints;

/**
 * Holder: the code's name for the Constraints factories; it hands on to the canonical code (see docs/names.md).
 */
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /** Constraints.create with defaults by mask. */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return Constraints.create(minWidth, maxWidth, minHeight, maxHeight, mask);
    }

    /** Constraints.create. */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.create(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** Constraints.create. */
    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.create(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** Constraints.create with defaults by mask. */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return Constraints.create(minWidth, maxWidth, minHeight, maxHeight, mask);
    }

    /** Constraints.constrainHeight. */
    public static int constrainHeight(int height, long constraints) {
        return Constraints.constrainHeight(constraints, height);
    }

    /** Constraints.constrainWidth. */
    public static int constrainWidth(int width, long constraints) {
        return Constraints.constrainWidth(constraints, width);
    }

    /** Constraints.constrain. */
    public static long constrain(long constraints, long other) {
        return Constraints.constrain(constraints, other);
    }
}
