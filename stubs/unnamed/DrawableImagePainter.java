package unnamed;

import android.graphics.drawable.Drawable;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * STAND-IN: the drawable painter Coil draws a drawable image with (accompanist's DrawablePainter):
 * the drawable fills the area it is given; its intrinsic size is the drawable's, when it has one.
 */
public final class DrawableImagePainter extends Painter {
    public final Drawable drawable;

    public DrawableImagePainter(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public long getIntrinsicSize() {
        int width = this.drawable.getIntrinsicWidth();
        int height = this.drawable.getIntrinsicHeight();
        return width > 0 && height > 0 ? Size.pack(width, height) : Size.Unspecified;
    }

    @Override
    protected void onDraw(DrawScope scope) {
        long size = scope.getSize();
        this.drawable.setBounds(0, 0, Math.round(Size.getWidth(size)), Math.round(Size.getHeight(size)));
        this.drawable.draw(AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas()));
    }
}
