// Stand-in for Compose UI's androidx.compose.ui.graphics.drawscope.DrawScope (Compose UI cannot be
// had here; see README "Stand-ins"). Colors are packed longs (androidx.compose.ui.graphics.Color),
// offsets and sizes packed longs (androidx.compose.ui.geometry.Offset/Size).
package androidx.compose.ui.graphics.drawscope;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Brush;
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
}
