package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * R8-merged class: only its shape members are here; they hand on to Compose's foundation shapes
 * (see docs/names.md). Other parts add their own members.
 */
public final class ShapeFactory {
    private ShapeFactory() {
    }

    /** RoundedCornerShape with every corner of size dp. */
    public static RoundedCornerShape rounded(float size) {
        return RoundedCornerShapeKt.RoundedCornerShape(size);
    }

    /** RoundedCornerShape (rounded). */
    public static RoundedCornerShape roundedCorners(float size) {
        return rounded(size);
    }

    /** RoundedCornerShape (rounded). */
    public static RoundedCornerShape a(float size) {
        return rounded(size);
    }

    /** RectangleShape. */
    public static final Shape rectangle = RectangleShapeKt.getRectangleShape();

    /** CircleShape (what it clips: the wizard's page dots, the wheel buttons' faces). */
    public static final RoundedCornerShape DEFAULT = RoundedCornerShapeKt.getCircleShape();

    /** ShadowKt.shadow with the defaults mask: bit 1 shape (rectangle), bit 2 clip (when elevated); the colours of bits 3 and 4 are not drawn. */
    public static androidx.compose.ui.Modifier shadow(androidx.compose.ui.Modifier modifier, float elevation, Shape shape, boolean clip, int mask) {
        Shape actualShape = (mask & 2) != 0 || shape == null ? RectangleShapeKt.getRectangleShape() : shape;
        boolean actualClip = (mask & 4) != 0 ? elevation > 0f : clip;
        return androidx.compose.ui.draw.ShadowKt.shadow(modifier, elevation, actualShape, actualClip);
    }
}
