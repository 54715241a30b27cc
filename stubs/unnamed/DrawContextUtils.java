package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawContext;

/** R8-merged bag: only the end of withTransform is here (the canvas restored; a clip leaves the size as it was). */
public final class DrawContextUtils {
    private DrawContextUtils() {
    }

    public static void restore(DrawContext context, long size) {
        context.getCanvas().restore();
    }
}
