// Stand-in for Compose UI's Rect.roundToIntRect (see README "Stand-ins").
package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class GeometryUtils {
    private GeometryUtils() {
    }

    public static IntBounds roundToInt(Rect rect) {
        return new IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
