package unnamed;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: only its Compose UI members are here (padding and offset modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class ModifierOffsets {
    private ModifierOffsets() {
    }

    /** PaddingKt.padding without a bottom; mask bits 1, 2, 4 zero start, top, end. */
    public static Modifier offsetWithDefaults(Modifier modifier, float start, float top, float end, int mask) {
        return PaddingKt.padding(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, 0f);
    }

    /** PaddingKt.padding; mask bits 1, 2, 4, 8 zero start, top, end, bottom. */
    public static Modifier offsetFromEdgesOrDefault(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.padding(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    /** PaddingKt.padding; mask bits 1, 2 zero horizontal, vertical. */
    public static Modifier paddingSymmetricOrDefault(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingKt.padding(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /** PaddingKt.padding. */
    public static Modifier offsetFromEdges(Modifier modifier, float start, float top, float end, float bottom) {
        return PaddingKt.padding(modifier, start, top, end, bottom);
    }

    /** OffsetKt.offset; mask bits 1, 2 zero x, y. */
    public static Modifier offsetDefault(Modifier modifier, float x, float y, int mask) {
        return OffsetKt.offset(modifier, (mask & 1) != 0 ? 0f : x, (mask & 2) != 0 ? 0f : y);
    }

    /** OffsetKt.offset. */
    public static Modifier offset(Modifier modifier, float x, float y) {
        return OffsetKt.offset(modifier, x, y);
    }

    /** SizeKt.height (a label's line height, TrainerLambda kind 0). */
    public static Modifier withDimension(Modifier modifier, float height) {
        return SizeKt.height(modifier, height);
    }
}
