package unnamed;

import androidx.compose.ui.unit.Constraints;

/**
 * R8-merged class: only its Compose UI members are here (Constraints readers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class et0 {
    private et0() {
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
}
