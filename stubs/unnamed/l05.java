package unnamed;

/**
 * STAND-IN: a lazy layout's subcomposition state with its reuse policy (ComposeLambdaBody kind 1,
 * Compose's SubcomposeLayoutState); there is no subcomposition on this host (see x14).
 */
public final class l05 {
    public final ResultHandler reusePolicy;

    public l05(ResultHandler reusePolicy) {
        this.reusePolicy = reusePolicy;
    }
}
