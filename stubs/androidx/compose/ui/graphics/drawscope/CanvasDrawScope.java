// Stand-in for Compose UI's androidx.compose.ui.graphics.drawscope.CanvasDrawScope (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.ui.graphics.drawscope;

import android.graphics.Paint;
import android.graphics.RectF;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** A DrawScope over an android.graphics.Canvas. */
public class CanvasDrawScope implements DrawScope, DrawContext {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Canvas canvas;
    private long size;
    private Density density;
    private LayoutDirection layoutDirection = LayoutDirection.Ltr;

    /** Points this scope at a canvas and an area before drawing. */
    public final void setUp(android.graphics.Canvas canvas, long size, Density density, LayoutDirection layoutDirection) {
        // Compose's CanvasDrawScope.draw runs a block and then puts back the previous canvas,
        // size, density and direction; setUp leaves these in place until the next call.
        this.canvas = AndroidCanvas_androidKt.Canvas(canvas);
        this.size = size;
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public DrawContext getDrawContext() {
        return this;
    }

    @Override
    public Canvas getCanvas() {
        return this.canvas;
    }

    @Override
    public long getSize() {
        return this.size;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    private android.graphics.Canvas nativeCanvas() {
        return this.canvas.getNativeCanvas();
    }

    private Paint paint(long color, float alpha, DrawStyle style) {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setShader(null);
        int argb = Color.toArgb(color);
        int a = Math.round(((argb >>> 24) & 0xFF) * Math.max(0f, Math.min(1f, alpha)));
        this.paint.setColor((argb & 0x00FFFFFF) | (a << 24));
        (style == null ? Fill.INSTANCE : style).applyTo(this.paint);
        return this.paint;
    }

    private Paint paint(Brush brush, long size, float alpha, DrawStyle style) {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(0xFF000000);
        brush.applyTo(size, this.paint, alpha);
        (style == null ? Fill.INSTANCE : style).applyTo(this.paint);
        return this.paint;
    }

    private static RectF rect(long topLeft, long size) {
        float left = Offset.getX(topLeft);
        float top = Offset.getY(topLeft);
        return new RectF(left, top, left + Size.getWidth(size), top + Size.getHeight(size));
    }

    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, DrawStyle style) {
        nativeCanvas().drawRect(rect(topLeft, size), paint(color, alpha, style));
    }

    @Override
    public void drawRect(Brush brush, long topLeft, long size, float alpha, DrawStyle style) {
        nativeCanvas().drawRect(rect(topLeft, size), paint(brush, size, alpha, style));
    }

    @Override
    public void drawRoundRect(long color, long topLeft, long size, float cornerRadiusX, float cornerRadiusY,
            float alpha, DrawStyle style) {
        nativeCanvas().drawRoundRect(rect(topLeft, size), cornerRadiusX, cornerRadiusY, paint(color, alpha, style));
    }

    @Override
    public void drawCircle(long color, float radius, long center, float alpha, DrawStyle style) {
        nativeCanvas().drawCircle(Offset.getX(center), Offset.getY(center), radius, paint(color, alpha, style));
    }

    @Override
    public void drawLine(long color, long start, long end, float strokeWidth, int cap, float alpha) {
        Paint linePaint = paint(color, alpha, new Stroke(strokeWidth, 4f, cap, 0));
        nativeCanvas().drawLine(Offset.getX(start), Offset.getY(start), Offset.getX(end), Offset.getY(end), linePaint);
    }

    @Override
    public void drawPath(Path path, long color, float alpha, DrawStyle style) {
        nativeCanvas().drawPath(AndroidPath.asAndroidPath(path), paint(color, alpha, style));
    }

    @Override
    public void drawPath(Path path, Brush brush, float alpha, DrawStyle style) {
        nativeCanvas().drawPath(AndroidPath.asAndroidPath(path), paint(brush, getSize(), alpha, style));
    }

    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size,
            float alpha, DrawStyle style) {
        nativeCanvas().drawArc(rect(topLeft, size), startAngle, sweepAngle, useCenter, paint(color, alpha, style));
    }

    @Override
    public void drawImage(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha,
            ColorFilter colorFilter) {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        // Filtering is always on here, whereas Compose sets it from a filterQuality argument that
        // this stub does not take, and FilterQuality.None turns filtering off.
        this.paint.setFilterBitmap(true);
        this.paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f));
        this.paint.setColorFilter(colorFilter != null ? colorFilter.nativeColorFilter : null);
        android.graphics.Rect src = new android.graphics.Rect(IntOffset.getX(srcOffset), IntOffset.getY(srcOffset),
                IntOffset.getX(srcOffset) + IntSize.getWidth(srcSize), IntOffset.getY(srcOffset) + IntSize.getHeight(srcSize));
        android.graphics.Rect dst = new android.graphics.Rect(IntOffset.getX(dstOffset), IntOffset.getY(dstOffset),
                IntOffset.getX(dstOffset) + IntSize.getWidth(dstSize), IntOffset.getY(dstOffset) + IntSize.getHeight(dstSize));
        nativeCanvas().drawBitmap(image.asAndroidBitmap(), src, dst, this.paint);
    }
}
