package unnamed;

/**
 * STAND-IN: a library's composable content R8 merged into TensorUtils' statics
 * (TensorUtils.composableLambda, kind 22). Nothing composes it; composed, it emits nothing.
 */
public final class ComposableContent extends SingletonsLambda {
    public ComposableContent(byte kind) {
        super(kind);
    }
}
