package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN: ComposableBlock's inner content (merged layout code; nothing in the code makes a
 * ComposableBlock). It keeps what it was given and composes nothing.
 */
public final class InnerContentBlock implements Function2 {
    public final float elevation;
    public final PaddingProvider shape;
    public final SizeSpec background;
    public final Density alignment;
    public final SizeSpec contentColor;
    public final Function1 content;

    public InnerContentBlock(float elevation, PaddingProvider shape, SizeSpec background, Density alignment, SizeSpec contentColor, Function1 content) {
        this.elevation = elevation;
        this.shape = shape;
        this.background = background;
        this.alignment = alignment;
        this.contentColor = contentColor;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
