package unnamed;

/**
 * STAND-IN: library callback singletons R8 merged into TensorUtils' statics (staticCallback,
 * kind 2); nothing invokes them, so only the kind is kept.
 */
public final class StaticCallbacks {
    public final byte kind;

    public StaticCallbacks(byte kind) {
        this.kind = kind;
    }
}
