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
 * A white key's drawing (PianoKeyboardKt.drawWhiteKey), under its label: the key in the white-key
 * colour, turning to the highlight colour while a finger is on it (touch, animated), with a line of
 * borderWidth dp in the black-key colour between it and its neighbours (half of it on each side).
 */
public final class WhiteKeyColorCallback implements Function1<DrawScope, Unit> {
    public final float borderWidth;
    public final long whiteKeyColor;
    public final long borderColor;
    public final State touchAnimation;
    public final long highlightColor;

    public WhiteKeyColorCallback(float borderWidth, long whiteKeyColor, long borderColor, State touchAnimation, long highlightColor) {
        this.borderWidth = borderWidth;
        this.whiteKeyColor = whiteKeyColor;
        this.borderColor = borderColor;
        this.touchAnimation = touchAnimation;
        this.highlightColor = highlightColor;
    }

    @Override
    public Unit invoke(DrawScope scope) {
        long size = scope.getSize();
        float width = Size.getWidth(size);
        float height = Size.getHeight(size);
        float halfBorder = scope.toPx(this.borderWidth) / 2.0F;
        scope.drawRect(this.borderColor, Offset.Zero, size, 1.0F, Fill.INSTANCE);
        long color = ColorKt.lerp(this.whiteKeyColor, this.highlightColor, ((Number) this.touchAnimation.getValue()).floatValue());
        scope.drawRect(color, Offset.pack(halfBorder, 0.0F), Size.pack(Math.max(0.0F, width - 2.0F * halfBorder), height), 1.0F, Fill.INSTANCE);
        return Unit.INSTANCE;
    }
}
