// Stand-in for Compose UI's androidx.compose.ui.graphics.drawscope.DrawScope (Compose UI cannot be
// had here; see README "Stand-ins"). Colors are packed longs (androidx.compose.ui.graphics.Color),
// offsets and sizes packed longs (androidx.compose.ui.geometry.Offset/Size).
package androidx.compose.ui.graphics.drawscope;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** Draws shapes, paths and images over an area, on the canvas of its DrawContext. */
public interface DrawScope extends Density {
    DrawContext getDrawContext();

    LayoutDirection getLayoutDirection();

    /** The size of the area (a packed Size). */
    default long getSize() {
        return getDrawContext().getSize();
    }

    default long getCenter() {
        long size = getSize();
        return Offset.pack(Size.getWidth(size) / 2f, Size.getHeight(size) / 2f);
    }

    void drawRect(long color, long topLeft, long size, float alpha, DrawStyle style);

    void drawRect(Brush brush, long topLeft, long size, float alpha, DrawStyle style);

    void drawRoundRect(long color, long topLeft, long size, float cornerRadiusX, float cornerRadiusY, float alpha,
            DrawStyle style);

    void drawCircle(long color, float radius, long center, float alpha, DrawStyle style);

    void drawLine(long color, long start, long end, float strokeWidth, int cap, float alpha);

    void drawPath(Path path, long color, float alpha, DrawStyle style);

    void drawPath(Path path, Brush brush, float alpha, DrawStyle style);

    void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size,
            float alpha, DrawStyle style);

    /**
     * Draws the part of image at srcOffset of srcSize (packed IntOffset/IntSize) into the area at
     * dstOffset of dstSize (packed IntOffset/IntSize).
     */
    void drawImage(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha,
            ColorFilter colorFilter);

    /** Draws image at its own size with its top left at topLeft (a packed Offset). */
    default void drawImage(ImageBitmap image, long topLeft, float alpha, ColorFilter colorFilter) {
        long size = androidx.compose.ui.unit.IntSize.pack(image.getWidth(), image.getHeight());
        long offset = androidx.compose.ui.unit.IntOffset.pack(Math.round(Offset.getX(topLeft)), Math.round(Offset.getY(topLeft)));
        drawImage(image, 0L, size, offset, size, alpha, colorFilter);
    }

    // The statics below are the call shapes the code uses, with a defaults mask where the code
    // passes one (style, color filter and blend mode it leaves out are fill, none and source-over).

    /** drawImage(image, topLeft, alpha, colorFilter); mask bit 2 takes topLeft as zero, bit 4 alpha as 1. */
    static void drawImage(DrawScope scope, ImageBitmap image, long topLeft, float alpha, ColorFilter colorFilter,
            int blendMode, int mask) {
        scope.drawImage(image, (mask & 2) != 0 ? Offset.Zero : topLeft, (mask & 4) != 0 ? 1f : alpha, colorFilter);
    }

    /** drawPath(path, brush, alpha, style); mask bit 4 takes alpha as 1, bit 8 style as fill. */
    static void drawPath$default(DrawScope scope, Path path, Brush brush, float alpha, DrawStyle style, int mask) {
        scope.drawPath(path, brush, (mask & 4) != 0 ? 1f : alpha, (mask & 8) != 0 ? Fill.INSTANCE : style);
    }
    /**
     * drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, ...); cornerRadius is a packed
     * CornerRadius (x in the high 32 bits, y in the low). Mask bit 2 takes topLeft as zero, bit 4
     * size as the area's, bit 16 style as fill, bit 32 alpha as 1.
     */
    static void drawRoundRect$default(DrawScope scope, long color, long topLeft, long size, long cornerRadius,
            float alpha, int mask) {
        long area = scope.getSize();
        long origin = (mask & 2) != 0 ? Offset.Zero : topLeft;
        scope.drawRoundRect(color, origin, (mask & 4) != 0 ? Size.pack(Size.getWidth(area) - Offset.getX(origin),
                Size.getHeight(area) - Offset.getY(origin)) : size,
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) cornerRadius),
                (mask & 32) != 0 ? 1f : alpha, Fill.INSTANCE);
    }
}
