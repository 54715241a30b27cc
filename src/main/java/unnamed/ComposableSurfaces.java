package unnamed;

/**
 * R8-merged class: Kotlin companion objects and lambdas under one name, told apart by a kind
 * byte (16 = OverlayHelper's companion, which has no members the code calls). Other parts add
 * their own members (the surfaces' render and padding functions).
 */
public final class ComposableSurfaces {
    public final byte kind;

    public ComposableSurfaces(byte kind) {
        this.kind = kind;
    }
}
