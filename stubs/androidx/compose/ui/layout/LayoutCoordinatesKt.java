// Stand-in for Compose UI's androidx.compose.ui.layout.LayoutCoordinatesKt (Compose UI cannot be
// had here; see README "Stand-ins").
package androidx.compose.ui.layout;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntSize;

public final class LayoutCoordinatesKt {
    private LayoutCoordinatesKt() {
    }

    public static long positionInRoot(LayoutCoordinates coordinates) {
        return coordinates.localToRoot(Offset.Zero);
    }

    public static long positionInWindow(LayoutCoordinates coordinates) {
        return coordinates.localToWindow(Offset.Zero);
    }

    /**
     * Unlike Compose, which clips these bounds to the ancestors' bounds and bounds any rotation or
     * scale, this stub adds the size to the root position and never clips.
     */
    public static Rect boundsInRoot(LayoutCoordinates coordinates) {
        long position = positionInRoot(coordinates);
        float left = Offset.getX(position);
        float top = Offset.getY(position);
        long size = coordinates.getSize();
        return new Rect(left, top, left + IntSize.getWidth(size), top + IntSize.getHeight(size));
    }

    /**
     * Unlike Compose, this stub does not clip to the window.
     */
    public static Rect boundsInWindow(LayoutCoordinates coordinates) {
        long position = positionInWindow(coordinates);
        float left = Offset.getX(position);
        float top = Offset.getY(position);
        long size = coordinates.getSize();
        return new Rect(left, top, left + IntSize.getWidth(size), top + IntSize.getHeight(size));
    }
}
