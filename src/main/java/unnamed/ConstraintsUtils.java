/*
 * Hands four bounds, in the same order, to Compose UI's Constraints.create and returns the packed
 * long it builds.
 */
package unnamed;

import androidx.compose.ui.unit.Constraints;

/** Holder: Compose UI's Constraints(minWidth, maxWidth, minHeight, maxHeight). */
public final class ConstraintsUtils {
    private ConstraintsUtils() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.create(minWidth, maxWidth, minHeight, maxHeight);
    }
}
