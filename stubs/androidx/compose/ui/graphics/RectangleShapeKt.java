// Stand-in for Compose UI's androidx.compose.ui.graphics.RectangleShapeKt (Compose UI cannot be
// had here; see README "Stand-ins").
package androidx.compose.ui.graphics;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;

public final class RectangleShapeKt {
    private RectangleShapeKt() {
    }

    /** The plain rectangle over the whole area. */
    public static final Shape RectangleShape = (size, layoutDirection, density) ->
            new Outline.Rectangle(new Rect(0f, 0f, Size.getWidth(size), Size.getHeight(size)));

    public static Shape getRectangleShape() {
        return RectangleShape;
    }
}
