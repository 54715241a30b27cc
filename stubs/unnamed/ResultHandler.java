package unnamed;

/**
 * STAND-IN: a lazy layout's item reuse policy over its item content cache (ComposeLambdaBody kind 1,
 * Compose's LazyLayoutItemReusePolicy).
 */
public final class ResultHandler {
    public final ProducerCache factory;

    public ResultHandler(ProducerCache factory) {
        this.factory = factory;
    }
}
