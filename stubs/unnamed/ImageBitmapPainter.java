// Stand-in for Compose UI's BitmapPainter with a source size (see README "Stand-ins"): draws the
// part of an image from the origin to srcSize (a packed IntSize) over the area given.
package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.IntSize;

public final class ImageBitmapPainter extends Painter {
    public final ImageBitmap image;
    public final long srcSize;
    private float alpha = 1f;
    private ColorFilter colorFilter;

    public ImageBitmapPainter(ImageBitmap image, long srcSize) {
        this.image = image;
        this.srcSize = srcSize;
    }

    @Override
    public long getIntrinsicSize() {
        return Size.pack(IntSize.getWidth(this.srcSize), IntSize.getHeight(this.srcSize));
    }

    @Override
    protected boolean applyAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    protected boolean applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    protected void onDraw(DrawScope scope) {
        long size = scope.getSize();
        scope.drawImage(this.image, 0L, this.srcSize, 0L,
                IntSize.pack(Math.round(Size.getWidth(size)), Math.round(Size.getHeight(size))), this.alpha, this.colorFilter);
    }
}
