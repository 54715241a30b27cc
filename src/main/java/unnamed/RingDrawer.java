package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The drawing of CommonUtilsKt.renderProgressRing: a ring of the radius (dp) around the centre of
 * the canvas, in the colour, with the stroke; the path is made again on each draw.
 */
public final class RingDrawer implements Function1<DrawScope, Unit> {
    public final float radius;
    public final float density;
    public final Path path;
    public final long color;
    public final Stroke stroke;

    public RingDrawer(float radius, float density, Path path, long color, Stroke stroke) {
        this.radius = radius;
        this.density = density;
        this.path = path;
        this.color = color;
        this.stroke = stroke;
    }

    @Override
    public Unit invoke(DrawScope scope) {
        long size = scope.getSize();
        float cx = Size.getWidth(size) / 2f;
        float cy = Size.getHeight(size) / 2f;
        float r = this.radius * this.density;
        this.path.reset();
        android.graphics.Path ring = AndroidPath.asAndroidPath(this.path);
        ring.addCircle(cx, cy, r, android.graphics.Path.Direction.CW);
        scope.drawPath(this.path, this.color, 1f, this.stroke);
        return Unit.INSTANCE;
    }
}
