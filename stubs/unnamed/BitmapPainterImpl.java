// Stand-in for Coil's coil3.BitmapImage (see README "Stand-ins"): an image over a bitmap.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapPainterImpl implements CanvasImage {
    public final Bitmap bitmap;

    public BitmapPainterImpl(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int width() {
        return this.bitmap.getWidth();
    }

    @Override
    public int height() {
        return this.bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, 0f, 0f, null);
    }
}
