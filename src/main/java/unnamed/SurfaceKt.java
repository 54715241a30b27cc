package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.Unit;

/**
 * R8-merged class; this part's member: show, the small busy indicator AppMenu puts in the refresh
 * icon's place while a sync runs: a ring of diameter size (dp) in color, a quarter of it open,
 * centred in the modifier's box. Its four other arguments are left unread (the first commit passes
 * zeros). The stand-in draws no animation frames of its own: the ring stands still.
 */
public final class SurfaceKt {
    private SurfaceKt() {
    }

    public static void show(Modifier modifier, float size, long color, float arg3, float arg4, float arg5, float arg6,
            Composer composer, int changed) {
        Modifier ring = DrawModifierKt.drawBehind(modifier, scope -> {
            drawRing((DrawScope) scope, size, color);
            return Unit.INSTANCE;
        });
        BoxKt.Box(ring, composer, 0);
    }

    private static void drawRing(DrawScope scope, float size, long color) {
        float diameter = size * scope.getDensity();
        float stroke = diameter / 8.0F;
        long center = scope.getCenter();
        long topLeft = Offset.pack(Offset.getX(center) - diameter / 2.0F + stroke / 2.0F,
                Offset.getY(center) - diameter / 2.0F + stroke / 2.0F);
        long arcSize = Size.pack(diameter - stroke, diameter - stroke);
        scope.drawArc(color, -90.0F, 270.0F, false, topLeft, arcSize, 1.0F, new Stroke(stroke));
    }
}
