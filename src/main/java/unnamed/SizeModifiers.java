package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.Shape;

/**
 * R8-merged class: only its Compose UI members are here (size, fill and padding modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static final FillElement fillMax = SizeKt.FillWholeMaxSize;

    public static final FillElement FILL_SIZE = SizeKt.FillWholeMaxSize;

    public static final FillElement FILL_MAX_SIZE = SizeKt.FillWholeMaxSize;

    public static final FillElement FILL_MAX_WIDTH = SizeKt.FillWholeMaxWidth;

    public static final FillElement fillWidth = SizeKt.FillWholeMaxWidth;

    public static final FillElement FILL_WIDTH = SizeKt.FillWholeMaxWidth;

    /** ShadowKt.shadow with the shape and its default clip (clipped when elevated): a dialog's card. */
    public static Modifier shadow(Modifier modifier, float elevation, Shape shape) {
        return ShadowKt.shadow(modifier, elevation, shape, elevation > 0f);
    }

    /** SizeKt.height. */
    public static Modifier height(Modifier modifier, float height) {
        return SizeKt.height(modifier, height);
    }

    /** SizeKt.size. */
    public static Modifier sized(Modifier modifier, float size) {
        return SizeKt.size(modifier, size);
    }

    /** PaddingKt.padding; mask bits 1, 2, 4, 8 zero start, top, end, bottom. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.padding(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }
}
