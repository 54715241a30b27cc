// Stand-in for Compose UI's androidx.compose.ui.graphics.painter.Painter (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.graphics.painter;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Something that draws itself into an area: an image, a vector, a shape. A painter that cannot
 * apply alpha or a color filter itself is drawn through a layer that does.
 */
public abstract class Painter {
    /** The size the painter would like (a packed Size), or Size.Unspecified. */
    public abstract long getIntrinsicSize();

    /** Draws into scope, whose size is the area the painter was given. */
    protected abstract void onDraw(DrawScope scope);

    protected boolean applyAlpha(float alpha) {
        return false;
    }

    protected boolean applyColorFilter(ColorFilter colorFilter) {
        return false;
    }

    protected boolean applyLayoutDirection(LayoutDirection layoutDirection) {
        return false;
    }

    /** Draws into an area of the given size (a packed Size) at the origin of scope. */
    public final void draw(DrawScope scope, long size, float alpha, ColorFilter colorFilter) {
        boolean alphaApplied = applyAlpha(alpha);
        boolean filterApplied = applyColorFilter(colorFilter);
        applyLayoutDirection(scope.getLayoutDirection());
        float width = Size.getWidth(size);
        float height = Size.getHeight(size);
        if (width <= 0f || height <= 0f) {
            return;
        }
        android.graphics.Canvas canvas = scope.getDrawContext().getCanvas().getNativeCanvas();
        int saveCount;
        if ((!alphaApplied && alpha < 1f) || (!filterApplied && colorFilter != null)) {
            android.graphics.Paint layerPaint = new android.graphics.Paint();
            layerPaint.setAlpha(alphaApplied ? 255 : Math.round(Math.max(0f, alpha) * 255f));
            if (!filterApplied && colorFilter != null) {
                layerPaint.setColorFilter(colorFilter.nativeColorFilter);
            }
            saveCount = canvas.saveLayer(0f, 0f, width, height, layerPaint);
        } else {
            saveCount = canvas.save();
        }
        canvas.clipRect(0f, 0f, width, height);
        CanvasDrawScope inner = new CanvasDrawScope();
        inner.setUp(canvas, size, scope, scope.getLayoutDirection());
        onDraw(inner);
        canvas.restoreToCount(saveCount);
    }
}
