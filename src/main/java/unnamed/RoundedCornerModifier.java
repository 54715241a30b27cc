/*
 * Configures a graphics layer: it scales two stored values by the layer density, applies a blur
 * render effect only when both results are positive, and always sets a rectangle shape with
 * clipping taken from the flag.
 */
package unnamed;

import androidx.compose.ui.graphics.BlurEffect;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundedCornerModifier implements Function1 {
    public final boolean clipEnabled;
    public final float heightFraction;
    public final float widthFraction;
    public final byte cornerFamily;

    /**
     * cornerFamily is narrowed to a byte and later passed as BlurEffect's third argument.
     */
    public RoundedCornerModifier(float widthFraction, float heightFraction, int cornerFamily, boolean clipEnabled) {
        this.widthFraction = widthFraction;
        this.heightFraction = heightFraction;
        this.cornerFamily = (byte) cornerFamily;
        this.clipEnabled = clipEnabled;
    }

    @Override
    public final Object invoke(Object receiver) {
        GraphicsLayerScope layerScope = (GraphicsLayerScope) receiver;
        float widthPixels = layerScope.getDensity() * this.widthFraction;
        float heightPixels = layerScope.getDensity() * this.heightFraction;
        // With density 2.0 and values 3 and 4 the blur radii become 6 and 8 pixels; a zero or
        // negative value disables the effect.
        boolean useCustomShape = widthPixels > 0.0f && heightPixels > 0.0f;
        // Setting null rather than leaving the property untouched clears any effect left from a
        // previous invocation.
        layerScope.setRenderEffect(useCustomShape
                ? new BlurEffect(widthPixels, heightPixels, this.cornerFamily)
                : null);
        layerScope.setShape(RectangleShapeKt.getRectangleShape());
        layerScope.setClip(this.clipEnabled);

        return Unit.INSTANCE;
    }
}
