package unnamed;

/**
 * STAND-IN: a lazy layout's measure policy (LazyLayoutMeasurePolicy), as AppUiUtils names it
 * (ComposeLambdaBody calls it nv2).
 */
public interface ScaffoldBottomSlot {
}
