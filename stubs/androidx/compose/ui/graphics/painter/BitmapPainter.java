// Stand-in for Compose UI's androidx.compose.ui.graphics.painter.BitmapPainter (Compose UI cannot be
// had here; see README "Stand-ins").
package androidx.compose.ui.graphics.painter;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.IntSize;

/** Draws the part of an image at srcOffset of srcSize (packed IntOffset, IntSize; the whole image by default) scaled to the area it is given. */
public final class BitmapPainter extends Painter {
    public final ImageBitmap image;
    public final long srcOffset;
    public final long srcSize;
    private float alpha = 1f;
    private ColorFilter colorFilter;

    public BitmapPainter(ImageBitmap image) {
        this(image, 0L, IntSize.pack(image.getWidth(), image.getHeight()));
    }

    public BitmapPainter(ImageBitmap image, long srcOffset, long srcSize) {
        this.image = image;
        this.srcOffset = srcOffset;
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
        scope.drawImage(this.image, this.srcOffset, this.srcSize, 0L,
                IntSize.pack(Math.round(Size.getWidth(size)), Math.round(Size.getHeight(size))), this.alpha, this.colorFilter);
    }
}
