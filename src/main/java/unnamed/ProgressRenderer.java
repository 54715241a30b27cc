/*
 * A two-argument composable lambda that calls ProgressDrawing.draw again with the modifier, stroke
 * width, colour and float values captured at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class ProgressRenderer implements Function2 {
    public final long color;
    public final float endFraction;
    public final Modifier modifier;
    public final float offset;
    public final float progress;
    public final float startFraction;
    public final float strokeWidth;

    /**
     * Parameters map to fields by position, not by name: size becomes strokeWidth, width becomes
     * startFraction, innerInset becomes endFraction, padding becomes offset and opacity becomes
     * progress.
     */
    public ProgressRenderer(Modifier modifier, float size, long color, float width, float innerInset, float padding, float opacity, int i) {
        this.modifier = modifier;
        this.strokeWidth = size;
        this.color = color;
        this.startFraction = width;
        this.endFraction = innerInset;
        this.offset = padding;
        this.progress = opacity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1Int = (Composer) p1;
        ((Integer) p2).getClass();
        // The change flags passed to draw come from spreadBits(385), not from the caller's
        // argument.
        int x = ComposeHelpersKt.spreadBits(385);
        ProgressDrawing.draw(this.modifier, this.strokeWidth, this.color, this.startFraction, this.endFraction, this.offset, this.progress,  p1Int, x);
        return Unit.INSTANCE;
    }
}
