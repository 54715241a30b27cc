package unnamed;

/**
 * STAND-IN: a lazy layout's prefetch state (LazyLayoutPrefetchState), as AppUiUtils names it
 * (ComposeLambdaBody calls it yv2). This host prefetches nothing.
 */
public class ScaffoldSlots {
}
