/*
 * Layout modifier node that sizes its content to the ratio held in scale, where width equals
 * height times scale. Four helpers each take one dimension from the incoming constraint through
 * et0 and derive the other. They return the width in the high 32 bits and the height in the low 32
 * bits, or 0 when they find no candidate. Measurement tries the helpers in a fixed order, first
 * with the gj5.i0 check and then without, and measures the child with ft0.h built from the first
 * candidate. The intrinsic-size methods apply the same ratio.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.LayoutModifierNode;

public final class ScaleModifier extends Modifier.Node implements LayoutModifierNode {

    public float scale;

    /**
     * Takes v from et0.g and returns the pair (round(v × scale), v); with scale 1.5 and v 200,
     * that is 300 in the high half and 200 in the low half. A v of Integer.MAX_VALUE, or a width
     * that rounds to 0 or less, gives 0.
     */
    public final long scaledWidthConstraint(boolean noLayoutFlag, long constraint) {
        int rawWidth = et0.g(constraint);
        if (rawWidth == Integer.MAX_VALUE) {
            return 0L;
        }
        int width = Math.round(rawWidth * this.scale);
        if (width > 0) {
            // When the flag is true, a pair that gj5.i0 rejects also yields 0, so the caller moves
            // on to the next helper.
            if (noLayoutFlag && !gj5.i0(width, rawWidth, constraint)) {
                return 0L;
            }
            long packed = (long) width << 32;
            return packed | (((long) rawWidth) & 0xFFFFFFFFL);
        }
        return 0L;
    }

    /**
     * Divides instead of multiplying: v from et0.h gives (v, round(v / scale)), so scale 1.5 and v
     * 200 give 200 by 133.
     */
    public final long scaledHeightConstraint(boolean noLayoutFlag, long constraint) {
        int rawHeight = et0.h(constraint);
        if (rawHeight == Integer.MAX_VALUE) {
            return 0L;
        }
        int heightScaled = Math.round(rawHeight / this.scale);
        if (heightScaled > 0) {
            if (noLayoutFlag && !gj5.i0(rawHeight, heightScaled, constraint)) {
                return 0L;
            }
            long packed = (long) rawHeight << 32;
            return packed | (((long) heightScaled) & 0xFFFFFFFFL);
        }
        return 0L;
    }

    /**
     * Divides by scale and rounds, so 100 at scale 2 gives 50. Integer.MAX_VALUE is passed to
     * measurable.Y unscaled.
     */
    public final int P(w63 scope, ga3 measurable, int height) {
        if (height == Integer.MAX_VALUE) {
            return measurable.Y(height);
        }
        float scaled = height / this.scale;
        return Math.round(scaled);
    }

    /**
     * Same pairing as scaledWidthConstraint, but v comes from et0.i and there is no
     * Integer.MAX_VALUE test.
     */
    public final long scaledUnboundedWidth(boolean noLayoutFlag, long constraint) {
        int heightConstraint = et0.i(constraint);
        int scaledWidth = Math.round(heightConstraint * this.scale);
        if (scaledWidth <= 0) {
            return 0L;
        }
        if (noLayoutFlag && !gj5.i0(scaledWidth, heightConstraint, constraint)) {
            return 0L;
        }
        long packed = (long) scaledWidth << 32;
        return packed | (((long) heightConstraint) & 0xFFFFFFFFL);
    }

    /**
     * Multiplies by scale, so 100 at scale 2 gives 200.
     */
    public final int f0(w63 scope, ga3 measurable, int maxWidth) {
        if (maxWidth == Integer.MAX_VALUE) {
            return measurable.T(maxWidth);
        }
        float scaled = maxWidth * this.scale;
        return Math.round(scaled);
    }

    /**
     * Same pairing as scaledHeightConstraint, but v comes from et0.j and there is no
     * Integer.MAX_VALUE test.
     */
    public final long scaledUnboundedHeight(boolean noLayoutFlag, long constraint) {
        int rawHeight = et0.j(constraint);
        int scaledHeight = Math.round(rawHeight / this.scale);
        if (scaledHeight <= 0) {
            return 0L;
        }
        if (noLayoutFlag && !gj5.i0(rawHeight, scaledHeight, constraint)) {
            return 0L;
        }
        long packed = (long) rawHeight << 32;
        return packed | (((long) scaledHeight) & 0xFFFFFFFFL);
    }

    /**
     * Multiplies by scale and rounds; Integer.MAX_VALUE is passed to measurable.X unscaled.
     */
    public final int m(w63 scope, ga3 measurable, int minDimension) {
        if (minDimension == Integer.MAX_VALUE) {
            return measurable.X(minDimension);
        }
        float scaled = minDimension * this.scale;
        return Math.round(scaled);
    }

    public final MeasureResult i(ma3 measureScope, ga3 measurable, long constraint) {
        // Try combinations of fixed/infinite constraints (tight and loose), using helpers
        long result;

        // The order is the et0.h, et0.g, et0.j and et0.i helpers with the gj5.i0 check, then the
        // same four without it. While pl2.b(result, 0L) holds, the next helper is tried, and if
        // every one fails the result stays 0.
        result = this.scaledHeightConstraint(true, constraint);
        if (pl2.b(result, 0L)) {
            result = this.scaledWidthConstraint(true, constraint);
            if (pl2.b(result, 0L)) {
                result = this.scaledUnboundedHeight(true, constraint);
                if (pl2.b(result, 0L)) {
                    result = this.scaledUnboundedWidth(true, constraint);
                    if (pl2.b(result, 0L)) {
                        result = this.scaledHeightConstraint(false, constraint);
                        if (pl2.b(result, 0L)) {
                            result = this.scaledWidthConstraint(false, constraint);
                            if (pl2.b(result, 0L)) {
                                result = this.scaledUnboundedHeight(false, constraint);
                                if (pl2.b(result, 0L)) {
                                    result = this.scaledUnboundedWidth(false, constraint);
                                    if (pl2.b(result, 0L)) {
                                        result = 0L;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (!pl2.b(result, 0L)) {
            // The high half is read as the width and the low half as the height, matching how each
            // helper packs them.
            int widthVal = (int) (result >> 32);
            int heightVal = (int) (result & 0xFFFFFFFFL);
            if (!((widthVal >= 0) & (heightVal >= 0))) {
                String message = "width and height must be >= 0";
                bj2.a(message);
            }
            // The incoming constraint is replaced only when a candidate was found; otherwise the
            // child is measured with the original one.
            constraint = ft0.h(widthVal, widthVal, heightVal, heightVal);
        }

        // The placeable's r and s become the first two arguments of z0, and a d3 wraps the
        // placeable as the last.
        ny3 delegatePlaceable = measurable.d(constraint);
        int width = delegatePlaceable.r;
        int height = delegatePlaceable.s;
        d3 layoutOperation = new d3(delegatePlaceable, (byte) 3);
        return measureScope.z0(width, height, wo1.r, layoutOperation);
    }

    /**
     * Divides by scale and rounds; Integer.MAX_VALUE is passed to measurable.e unscaled.
     */
    public final int x(w63 scope, ga3 measurable, int minDimension) {
        if (minDimension == Integer.MAX_VALUE) {
            return measurable.e(minDimension);
        }
        float scaled = minDimension / this.scale;
        return Math.round(scaled);
    }
}
