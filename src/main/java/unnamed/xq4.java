package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: only its Compose UI members are here (size and fill modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class xq4 {
    private xq4() {
    }

    /** SizeKt.height. */
    public static Modifier e(Modifier modifier, float height) {
        return SizeKt.height(modifier, height);
    }

    /** SizeKt.width. */
    public static Modifier p(Modifier modifier, float width) {
        return SizeKt.width(modifier, width);
    }

    public static final FillElement a = SizeKt.FillWholeMaxWidth;

    public static final FillElement b = SizeKt.FillWholeMaxHeight;

    public static final FillElement c = SizeKt.FillWholeMaxSize;

    /** SizeKt.fillMaxSize. */
    public static Modifier c(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1f);
    }

    /** SizeKt.fillMaxWidth. */
    public static Modifier d(Modifier modifier) {
        return SizeKt.fillMaxWidth(modifier, 1f);
    }

    /** SizeKt.size. */
    public static Modifier m(Modifier modifier, float width, float height) {
        return SizeKt.size(modifier, width, height);
    }

    /** SizeKt.size. */
    public static Modifier l(Modifier modifier, float size) {
        return SizeKt.size(modifier, size);
    }

    /** SizeKt.widthIn: bit 0 of mask leaves min out, bit 1 max (Dp.Unspecified). */
    public static Modifier r(Modifier modifier, float min, float max, int mask) {
        return SizeKt.widthIn(modifier, (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }

    /** SizeKt.heightIn. */
    public static Modifier f(Modifier modifier, float min, float max) {
        return SizeKt.heightIn(modifier, min, max);
    }
}
