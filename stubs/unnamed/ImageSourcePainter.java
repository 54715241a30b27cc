package unnamed;

import android.graphics.Canvas;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * STAND-IN: Coil's painter of an image that is neither a bitmap nor a drawable (ImagePainter): the
 * image drawn scaled to the area it is given.
 */
public final class ImageSourcePainter extends Painter {
    public final CanvasImage image;

    public ImageSourcePainter(CanvasImage image) {
        this.image = image;
    }

    @Override
    public long getIntrinsicSize() {
        return this.image.width() > 0 && this.image.height() > 0 ? Size.pack(this.image.width(), this.image.height()) : Size.Unspecified;
    }

    @Override
    protected void onDraw(DrawScope scope) {
        long size = scope.getSize();
        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas());
        int save = canvas.save();
        if (this.image.width() > 0 && this.image.height() > 0) {
            canvas.scale(Size.getWidth(size) / this.image.width(), Size.getHeight(size) / this.image.height());
        }
        this.image.draw(canvas);
        canvas.restoreToCount(save);
    }
}
