package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged class: only its Compose UI members are here (Updater.set, the step after the key hash,
 * Modifier.alpha); they hand on to the canonical code (see docs/names.md). Other parts add their
 * own members.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class rm2 {
    private rm2() {
    }

    /** Updater.set. */
    public static void L(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** Updater.updateCompositeKeyHash. */
    public static void J(Composer composer) {
        Updater.updateCompositeKeyHash(composer);
    }

    /** AlphaKt.alpha. */
    public static Modifier m(Modifier modifier, float alpha) {
        return AlphaKt.alpha(modifier, alpha);
    }

    /** TextRange(start, end), packed (TensorUtils.addPathOverlay). */
    public static long l(int start, int end) {
        return androidx.compose.ui.text.TextRange.pack(start, end);
    }

    /** The part of a g55's text in a packed range (TensorUtils.addPathOverlay). */
    public static String O(long range, g55 text) {
        return text.t.subSequence(androidx.compose.ui.text.TextRange.getMin(range), androidx.compose.ui.text.TextRange.getMax(range)).toString();
    }
}
