/*
 * Three-argument composable lambda that, when the composer lets it run, renders a ContentContainer
 * whose inner content is an InnerContentBlock built from the stored elevation, shape, background,
 * alignment, contentColor and content. The enabled flag goes to ContentContainer.render, and the
 * inner lambda is remembered under a fixed key through FloatStateFactory.rememberLambda.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
public final class ComposableBlock implements CallbackTriple {
    public final PaddingProvider shape;
    public final Density alignment;
    public final float elevation;
    public final SizeSpec background;
    public final boolean enabled;
    public final Function1 content;
    public final SizeSpec contentColor;

    public ComposableBlock(boolean enabled, float elevation, PaddingProvider shape, SizeSpec background, Density alignment, SizeSpec contentColor, Function1 content) {
        this.enabled = enabled;
        this.elevation = elevation;
        this.shape = shape;
        this.background = background;
        this.alignment = alignment;
        this.contentColor = contentColor;
        this.content = content;
    }

    @Override  // unnamed.CallbackTriple
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int flags = (Integer) obj3;
        // The first argument is false only when bit 0 of flags is clear and bit 4 is set; for
        // example, flags 16 gives false and 17 gives true. When shouldExecute returns false, the
        // group is skipped to its end instead of rendered.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            ContentContainer.render(48, FloatStateFactory.rememberLambda(206920327, new InnerContentBlock(this.elevation, this.shape, this.background, this.alignment, this.contentColor, this.content), composer), composer, this.enabled);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
