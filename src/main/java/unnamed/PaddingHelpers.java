package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: only its Compose UI members are here (padding modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class PaddingHelpers {
    private PaddingHelpers() {
    }

    /** PaddingKt.padding; mask bits 1, 2, 4, 8 zero start, top, end, bottom. */
    public static Modifier paddingDefault(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.padding(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    /** PaddingKt.padding. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return PaddingKt.padding(modifier, horizontal, vertical);
    }

    /** ShadowKt.shadow(elevation dp, shape) without clipping (the caller clips next). */
    public static Modifier applyShadow(Modifier modifier, int elevation, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ShadowKt.shadow(modifier, elevation, shape, false);
    }
}
