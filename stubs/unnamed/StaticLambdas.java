package unnamed;

/**
 * STAND-IN: library lambda singletons R8 merged into TensorUtils' statics (staticLambda, kind 6);
 * nothing invokes them, so only the kind is kept.
 */
public final class StaticLambdas {
    public final byte kind;

    public StaticLambdas(byte kind) {
        this.kind = kind;
    }
}
