package unnamed;

/**
 * STAND-IN: a lazy layout's prefetch scheduler (ComposeLambdaBody kind 1, Compose's
 * PrefetchScheduler). Lazy layouts are not stood in on this host (LayoutHelpers.lazyLayout), so no
 * prefetch request is ever given to it.
 */
public interface x14 {
}
