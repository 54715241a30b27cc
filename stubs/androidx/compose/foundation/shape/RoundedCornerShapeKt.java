// Stand-in for Compose Foundation's androidx.compose.foundation.shape.RoundedCornerShapeKt (Compose
// UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.shape;

public final class RoundedCornerShapeKt {
    /** Rounded by half the shorter side: a circle, or a pill. */
    public static final RoundedCornerShape CircleShape = RoundedCornerShape(CornerSizeKt.CornerSize(50));

    private RoundedCornerShapeKt() {
    }

    public static RoundedCornerShape getCircleShape() {
        return CircleShape;
    }

    /** Every corner of size dp. */
    public static RoundedCornerShape RoundedCornerShape(float size) {
        CornerSize corner = CornerSizeKt.CornerSize(size);
        return new RoundedCornerShape(corner, corner, corner, corner);
    }

    /** Every corner of one size. */
    public static RoundedCornerShape RoundedCornerShape(CornerSize corner) {
        return new RoundedCornerShape(corner, corner, corner, corner);
    }
}
