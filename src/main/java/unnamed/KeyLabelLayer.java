package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The layer of a white key's label (PianoKeyboardKt.drawWhiteKey): as the keyboard's intro reaches
 * the key (pressed, animated from 0 to 1) the label rises labelOffset dp into its place and fades
 * in.
 */
public final class KeyLabelLayer implements Function1<GraphicsLayerScope, Unit> {
    public final State pressedAnimation;
    public final float labelOffset;

    public KeyLabelLayer(State pressedAnimation, float labelOffset) {
        this.pressedAnimation = pressedAnimation;
        this.labelOffset = labelOffset;
    }

    @Override
    public Unit invoke(GraphicsLayerScope layer) {
        float shown = ((Number) this.pressedAnimation.getValue()).floatValue();
        layer.setAlpha(shown);
        layer.setTranslationY((1.0F - shown) * layer.toPx(this.labelOffset));
        return Unit.INSTANCE;
    }
}
