package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * R8-merged static bag: only its Compose UI member is here (F = shadow with the defaults mask: bit
 * 1 shape, bit 2 clip; the colours of bits 3 and 4 are not drawn), handing on to the canonical code
 * (docs/names.md); other parts add their own members.
 */
public final class oc {
    private oc() {
    }

    public static Modifier F(Modifier modifier, float elevation, Shape shape, boolean clip, int mask) {
        Shape actualShape = (mask & 2) != 0 || shape == null ? RectangleShapeKt.RectangleShape : shape;
        boolean actualClip = (mask & 4) != 0 ? elevation > 0f : clip;
        return ShadowKt.shadow(modifier, elevation, actualShape, actualClip);
    }
}
