// Stand-in for Compose UI's androidx.compose.ui.graphics.drawscope.DrawTransform (Compose UI cannot
// be had here; see README "Stand-ins"): moves and scales what is drawn next on a DrawContext's
// canvas (the caller saves and restores the canvas around it, as withTransform does).
package androidx.compose.ui.graphics.drawscope;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Canvas;

public final class DrawTransform {
    private final Canvas canvas;

    public DrawTransform(Canvas canvas) {
        this.canvas = canvas;
    }

    public void translate(float left, float top) {
        this.canvas.translate(left, top);
    }

    /** Scales by scaleX, scaleY about pivot (a packed Offset). */
    public void scale(float scaleX, float scaleY, long pivot) {
        float x = Offset.getX(pivot);
        float y = Offset.getY(pivot);
        this.canvas.translate(x, y);
        this.canvas.scale(scaleX, scaleY);
        this.canvas.translate(-x, -y);
    }
}
