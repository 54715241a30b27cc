// Stand-in for Coil's coil3.Image (Coil is an Android library; see README "Stand-ins"): an image
// that has a size in pixels and draws itself on an Android canvas.
package unnamed;

import android.graphics.Canvas;

public interface CanvasImage {
    int width();

    int height();

    void draw(Canvas canvas);
}
