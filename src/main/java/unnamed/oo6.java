package unnamed;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged class: only its Compose UI members are here (offset modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class oo6 {
    private oo6() {
    }

    /** OffsetKt.offset; mask bits 1, 2 zero x, y. */
    public static Modifier k0(Modifier modifier, float x, float y, int mask) {
        return OffsetKt.offset(modifier, (mask & 1) != 0 ? 0f : x, (mask & 2) != 0 ? 0f : y);
    }

    /** OffsetKt.offset by a pixel-offset block. */
    public static Modifier i0(Modifier modifier, Function1<? super Density, IntOffset> offset) {
        return OffsetKt.offset(modifier, offset);
    }

    /** OffsetKt.offset. */
    public static Modifier j0(Modifier modifier, float x, float y) {
        return OffsetKt.offset(modifier, x, y);
    }
}
