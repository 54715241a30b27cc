// Stand-in for Compose UI's androidx.compose.ui.graphics.drawscope.DrawContext (Compose UI cannot
// be had here; see README "Stand-ins").
package androidx.compose.ui.graphics.drawscope;

import androidx.compose.ui.graphics.Canvas;

/** The canvas a DrawScope draws on and the size of the area. */
public interface DrawContext {
    Canvas getCanvas();

    /** A packed Size. */
    long getSize();

    /** Sets the size (a packed Size); the end of withTransform puts the saved one back. */
    void setSize(long size);

    /** The transform of the canvas (DrawTransform). */
    default DrawTransform getTransform() {
        return new DrawTransform(getCanvas());
    }
}
