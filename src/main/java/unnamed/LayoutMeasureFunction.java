/*
 * Function1 from a Density to an hl2 that holds one pixel value in its low 32 bits, with the
 * branch picked by kind. Kinds 0 and 1 run the same steps on a uv4 source. The av constructor sets
 * kind 2, which falls to the default branch and works in pixels using the source's a() value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

public final class LayoutMeasureFunction implements Function1 {

    public final byte kind;
    public final float startOffset;
    public final float maxWidth;
    public final Object source;

    public LayoutMeasureFunction(float startOffset, av source, float maxWidth) {
        this.kind = 2;
        this.startOffset = startOffset;
        this.source = source;
        this.maxWidth = maxWidth;
    }

    /**
     * kindTag is stored as given, and any value other than 0 or 1 reaches the default branch,
     * which casts source to av; this constructor therefore needs 0 or 1 for its uv4 source.
     */
    public LayoutMeasureFunction(float startOffset, float maxWidth, uv4 source, byte kindTag) {
        this.kind = kindTag;
        this.startOffset = startOffset;
        this.maxWidth = maxWidth;
        this.source = source;
    }

    public final Object invoke(Object arg) {

        switch (this.kind) {
            case 0:
            {
                uv4 expandRef = (uv4) this.source;
                Density density = (Density) arg;

                // The Dp read from the source is subtracted from maxWidth, clamped at 0 dp, and
                // then startOffset is added. For example, maxWidth 100, source 30 and startOffset
                // 8 give 78 dp, which is 156 px at density 2, while a source of 120 gives just 8
                // dp.
                float rightMargin = ((Dp) expandRef.getValue()).value;
                float expandedLeft = this.maxWidth - rightMargin;

                Dp shifted = new Dp(expandedLeft);
                Dp zeroDp = new Dp(0.0F);
                Dp clampedShift = shifted.compareTo(zeroDp) < 0 ? zeroDp : shifted;

                float worldOffset = this.startOffset + clampedShift.value;

                // roundToPx returns an int; masking it after widening keeps its 32 bits and leaves
                // the upper half of the long zero.
                long packedEmeasureSize = density.roundToPx(worldOffset) & 0x00000000ffffffffL;
                hl2 result = new hl2(packedEmeasureSize);

                return result;
            }
            case 1:
            {
                uv4 ref = (uv4) this.source;
                Density density = (Density) arg;

                float rightMargin = ((Dp) ref.getValue()).value;
                float dpDelta = this.maxWidth - rightMargin;

                Dp shifted = new Dp(dpDelta);
                Dp minShiftDp = new Dp(0.0F);
                Dp finalShift = shifted.compareTo(minShiftDp) < 0 ? minShiftDp : shifted;

                float measuredWidth = this.startOffset + finalShift.value;

                long packedSize = density.roundToPx(measuredWidth) & 0x00000000ffffffffL;
                hl2 resultSize = new hl2(packedSize);

                return resultSize;
            }
            default:
            {
                av target = (av) this.source;
                Density density = (Density) arg;

                // Takes the larger of startOffset in px minus target.a() and maxWidth in px. With
                // density 2, startOffset 50, a() 30 and maxWidth 40, that is max(70, 80) = 80.
                float clampedPx = Math.max(density.toPx(this.startOffset) - target.a(), density.toPx(this.maxWidth));

                long packed = da3.N(clampedPx) & 0x00000000ffffffffL;
                hl2 packedSize = new hl2(packed);

                return packedSize;
            }
        }
    }
}
