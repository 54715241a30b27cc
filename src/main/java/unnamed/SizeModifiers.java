package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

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
