package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Compose runtime (currentKeyHash = currentCompositeKeyHashCode) and to Compose UI's
 * Color (equality, copy with alpha, lerp). Other parts add their own members (the persistent
 * collections' of/setOf/toList).
 */
public final class ColorMath {
    private ColorMath() {
    }

    /** ComposablesKt.getCurrentCompositeKeyHashCode. */
    public static long currentKeyHash(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
    }

    /** Color equality (the packed values are equal). */
    public static boolean colorsEqual(long first, long second) {
        return first == second;
    }

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(long color, float alpha) {
        return Color.copy(color, alpha);
    }

    /** ColorKt.lerp(start, stop, fraction), as the code orders the arguments. */
    public static long lerp(float fraction, long start, long stop) {
        return ColorKt.lerp(start, stop, fraction);
    }

    /** kotlin.collections.CollectionsKt.listOf(vararg): the results' message arguments. */
    public static java.util.List of(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** kotlin.collections.SetsKt.setOf(vararg): the clef chooser's clef groups. */
    public static java.util.Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
