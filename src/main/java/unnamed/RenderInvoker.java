/*
 * Function2 wrapper that stores an icon renderer, a boolean, a duration, a Modifier and flags. On
 * invoke it passes them, with the composer, to LabelComponents.drawIconSlot and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class RenderInvoker implements Function2 {
    public final IconRenderer renderer;
    public final boolean animated;
    public final long duration;
    public final Modifier state;
    public final int flags;

    public RenderInvoker(IconRenderer renderer, boolean animated, long duration, Modifier state, int flags) {
        this.renderer = renderer;
        this.animated = animated;
        this.duration = duration;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // Bit 0 is set in flags before mh2.Y, so the value forwarded can differ from the stored
        // one. The unboxed second argument above is only cast and never used.
        int spreadBits = mh2.Y(this.flags | 1);
        LabelComponents.drawIconSlot(this.renderer, this.animated, this.duration, this.state, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
