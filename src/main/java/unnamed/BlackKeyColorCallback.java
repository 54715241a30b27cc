package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A black key's drawing (PianoKeyboardKt.drawBlackKey): the key, width dp wide and centred in its
 * wider touch box, hangs down from the top of the box as far as the keyboard's intro has come
 * (pressed: 0 not yet shown, 1 full length); a finger on it (touch, animated) turns it from the
 * inactive colour to the active one.
 */
public final class BlackKeyColorCallback implements Function1<DrawScope, Unit> {
    public final float width;
    public final State pressedAnimation;
    public final long activeColor;
    public final State touchAnimation;
    public final long inactiveColor;

    public BlackKeyColorCallback(float width, State pressedAnimation, long activeColor, State touchAnimation, long inactiveColor) {
        this.width = width;
        this.pressedAnimation = pressedAnimation;
        this.activeColor = activeColor;
        this.touchAnimation = touchAnimation;
        this.inactiveColor = inactiveColor;
    }

    @Override
    public Unit invoke(DrawScope scope) {
        long size = scope.getSize();
        float keyWidth = scope.toPx(this.width);
        float keyHeight = Size.getHeight(size) * ((Number) this.pressedAnimation.getValue()).floatValue();
        long color = ColorKt.lerp(this.inactiveColor, this.activeColor, ((Number) this.touchAnimation.getValue()).floatValue());
        scope.drawRect(color, Offset.pack((Size.getWidth(size) - keyWidth) / 2.0F, 0.0F), Size.pack(keyWidth, keyHeight), 1.0F, Fill.INSTANCE);
        return Unit.INSTANCE;
    }
}
