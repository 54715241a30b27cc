package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: only its Compose UI members are here (padding modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class eq {
    private eq() {
    }

    /** PaddingKt.padding; mask bits 1, 2, 4, 8 zero start, top, end, bottom. */
    public static Modifier P(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.padding(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    /** PaddingKt.padding; mask bits 1, 2 zero horizontal, vertical. */
    public static Modifier N(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingKt.padding(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /** PaddingKt.padding. */
    public static Modifier L(Modifier modifier, float all) {
        return PaddingKt.padding(modifier, all);
    }

    /** PaddingKt.padding. */
    public static Modifier O(Modifier modifier, float start, float top, float end, float bottom) {
        return PaddingKt.padding(modifier, start, top, end, bottom);
    }

    /** PaddingKt.PaddingValues(start, top, end, bottom); mask bits 1, 2, 4, 8 zero start, top, end, bottom. */
    public static EdgePadding m(float start, float top, float end, float bottom, int mask) {
        return new EdgePadding((mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }
}
