// Stand-in for Compose Foundation's androidx.compose.foundation.layout.SizeKt (Compose UI cannot be
// had here; see README "Stand-ins"): the size and fill modifiers. Sizes are dp floats.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class SizeKt {
    private SizeKt() {
    }

    /** fillMaxWidth(1f), shared. */
    public static final FillElement FillWholeMaxWidth = new FillElement(FillElement.HORIZONTAL, 1f);

    /** fillMaxHeight(1f), shared. */
    public static final FillElement FillWholeMaxHeight = new FillElement(FillElement.VERTICAL, 1f);

    /** fillMaxSize(1f), shared. */
    public static final FillElement FillWholeMaxSize = new FillElement(FillElement.BOTH, 1f);

    public static Modifier size(Modifier modifier, float size) {
        return modifier.then(new SizeElement(size, size, size, size, true));
    }

    public static Modifier size(Modifier modifier, float width, float height) {
        return modifier.then(new SizeElement(width, height, width, height, true));
    }

    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, width, Float.NaN, true));
    }

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(new SizeElement(Float.NaN, height, Float.NaN, height, true));
    }

    public static Modifier sizeIn(Modifier modifier, float minWidth, float minHeight, float maxWidth, float maxHeight) {
        return modifier.then(new SizeElement(minWidth, minHeight, maxWidth, maxHeight, true));
    }

    public static Modifier widthIn(Modifier modifier, float min, float max) {
        return modifier.then(new SizeElement(min, Float.NaN, max, Float.NaN, true));
    }

    public static Modifier heightIn(Modifier modifier, float min, float max) {
        return modifier.then(new SizeElement(Float.NaN, min, Float.NaN, max, true));
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return modifier.then(new FillElement(FillElement.HORIZONTAL, fraction));
    }

    public static Modifier fillMaxHeight(Modifier modifier, float fraction) {
        return modifier.then(new FillElement(FillElement.VERTICAL, fraction));
    }

    public static Modifier fillMaxSize(Modifier modifier, float fraction) {
        return modifier.then(new FillElement(FillElement.BOTH, fraction));
    }

    /** The content at its own size, placed by align in the space the constraints require. */
    public static Modifier wrapContentSize(Modifier modifier, Alignment align, boolean unbounded) {
        return modifier.then(new WrapContentElement(align, unbounded));
    }

    /** The content at its own width, placed by align in the width the constraints require. */
    public static Modifier wrapContentWidth(Modifier modifier, Alignment align, boolean unbounded) {
        return modifier.then(new WrapContentElement(align, unbounded, true));
    }

    /** A minimum size (dp) for content that has none of its own; NaN leaves a side as it is. */
    public static Modifier defaultMinSize(Modifier modifier, float minWidth, float minHeight) {
        return modifier.then(new SizeElement(minWidth, minHeight, Float.NaN, Float.NaN, true));
    }
}
