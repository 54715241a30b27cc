package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN: the content of ComposeBlockLambda 0's bottom sheet (window metrics, the height left
 * free, the sizes); the first commit holds no body for it and nothing makes that case: it
 * composes nothing.
 */
public final class PaddedContentLambda implements Function2 {
    public final PaddingProvider metrics;
    public final float height;
    public final SizeResolver sizes;

    public PaddedContentLambda(PaddingProvider metrics, float height, SizeResolver sizes) {
        this.metrics = metrics;
        this.height = height;
        this.sizes = sizes;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
