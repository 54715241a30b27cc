package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

/**
 * Holder: Compose UI's graphicsLayer in the shape the code calls it, with Kotlin's defaults mask
 * last (bits 0 to 4: scaleX, scaleY, alpha, translationX, translationY left out); the layer gets
 * the values given, and the shape and clip when a shape is given.
 */
public final class GraphicsLayers {
    private GraphicsLayers() {
    }

    public static Modifier graphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha, float translationX,
            float translationY, long shadowElevation, Shape shape, boolean clip, long ambientShadowColor,
            long spotShadowColor, int compositingStrategy, int mask) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, scope -> {
            if ((mask & 1) == 0) {
                scope.setScaleX(scaleX);
            }
            if ((mask & 2) == 0) {
                scope.setScaleY(scaleY);
            }
            if ((mask & 4) == 0) {
                scope.setAlpha(alpha);
            }
            if ((mask & 8) == 0) {
                scope.setTranslationX(translationX);
            }
            if ((mask & 0x10) == 0) {
                scope.setTranslationY(translationY);
            }
            if (shape != null) {
                scope.setShape(shape);
                scope.setClip(clip);
            }
            return Unit.INSTANCE;
        });
    }
}
