package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;

/**
 * R8-merged bag: the DrawScope calls with Kotlin defaults (the mask last) that DispatchFunction
 * makes, handing on to the stand-in's DrawScope. (As a type, DrawCanvas is Compose's Canvas; see
 * docs/names.md.)
 */
public final class DrawCanvas {
    private DrawCanvas() {
    }

    /** drawPath(path, brush, alpha = 1, style = Fill): mask bit 3 alpha, bit 4 style. */
    public static void drawShape(DrawScope scope, Path path, Brush brush, float alpha, DrawStyle style, int mask) {
        scope.drawPath(path, brush, (mask & 8) != 0 ? 1f : alpha, (mask & 16) != 0 || style == null ? Fill.INSTANCE : style);
    }

    /** drawRect(brush, topLeft = 0, size = what is left of the scope, alpha = 1, style = Fill). */
    public static void drawRectangle(DrawScope scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style, int blendMode, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long area = (mask & 4) != 0 ? offsetSize(scope.getSize(), origin) : size;
        scope.drawRect(brush, origin, area, (mask & 8) != 0 ? 1f : alpha, (mask & 16) != 0 || style == null ? Fill.INSTANCE : style);
    }

    /** drawCircle(color, radius = half the smaller side, center = the scope's, alpha = 1, style = Fill). */
    public static void drawCircle(DrawScope scope, long color, float radius, long center, float alpha, DrawStyle style, int mask) {
        long size = scope.getSize();
        float r = (mask & 2) != 0 ? Math.min(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)) / 2f : radius;
        scope.drawCircle(color, r, (mask & 4) != 0 ? scope.getCenter() : center, (mask & 8) != 0 ? 1f : alpha,
                (mask & 16) != 0 || style == null ? Fill.INSTANCE : style);
    }

    private static long offsetSize(long size, long origin) {
        float width = Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (origin >> 32));
        float height = Float.intBitsToFloat((int) size) - Float.intBitsToFloat((int) origin);
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
