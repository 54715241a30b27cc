// Stand-in for Coil's coil3.ImageDrawable (see README "Stand-ins"): a drawable that draws an image,
// scaled to its bounds.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CanvasImageDrawable extends Drawable {
    public final CanvasImage image;
    public final byte kind;

    public CanvasImageDrawable(CanvasImage image, byte kind) {
        this.image = image;
        this.kind = kind;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        if (this.image.width() > 0 && this.image.height() > 0) {
            canvas.scale(bounds.width() / (float) this.image.width(), bounds.height() / (float) this.image.height());
        }
        this.image.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.image.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.image.height();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
