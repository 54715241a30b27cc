package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Holder: RectangleShapeKt.RectangleShape under the name ComponentsKt reads it by. */
public final class BasicShapes {
    public static final Shape RECTANGLE = RectangleShapeKt.RectangleShape;

    private BasicShapes() {
    }
}
