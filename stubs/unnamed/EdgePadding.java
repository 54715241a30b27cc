package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * STAND-IN: Compose foundation's PaddingValues (PaddingValuesImpl), under the name AppUiUtils and
 * LayoutDefaults give it: the padding (dp) at the start, top, end and bottom; left and right follow
 * the layout direction.
 */
public final class EdgePadding {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public EdgePadding(float start, float top, float end, float bottom) {
        if (start < 0f || top < 0f || end < 0f || bottom < 0f) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /** calculateLeftPadding. */
    public float leftFor(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    /** calculateRightPadding. */
    public float rightFor(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }
}
