package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * R8-merged static helpers. This part's member: RectangleShape, as the tips overlay's
 * background and the wheel buttons' faces take it.
 */
public final class ShapeConstants {
    private ShapeConstants() {
    }

    public static final Shape ROUNDED = RectangleShapeKt.getRectangleShape();

    public static ArcadeDrill arcadeDrill(int number) {
        return ArcadeDrill.fromNumber(number);
    }
}
