// Stand-in for Coil's coil3.DrawableImage (see README "Stand-ins"): an image over a drawable, drawn
// at its intrinsic size.
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class PainterWrapper implements CanvasImage {
    public final Drawable drawable;

    public PainterWrapper(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int width() {
        return Math.max(0, this.drawable.getIntrinsicWidth());
    }

    @Override
    public int height() {
        return Math.max(0, this.drawable.getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        this.drawable.setBounds(0, 0, width(), height());
        this.drawable.draw(canvas);
    }
}
