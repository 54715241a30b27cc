package unnamed;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * R8-merged static bag: only its Compose members are here (E = RectangleShape, e = aspectRatio),
 * handing on to the canonical code (docs/names.md); other parts add their own members.
 */
public final class gj5 {
    public static final Shape E = RectangleShapeKt.RectangleShape;

    private gj5() {
    }

    /** AspectRatioKt.aspectRatio with its default (the width's constraints first). */
    public static Modifier e(Modifier modifier, float ratio) {
        return AspectRatioKt.aspectRatio(modifier, ratio, false);
    }
}
