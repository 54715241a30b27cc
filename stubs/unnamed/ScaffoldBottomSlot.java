package unnamed;

/**
 * STAND-IN: a lazy layout's measure policy (LazyLayoutMeasurePolicy), as AppUiUtils names it
 * (ComposeLambdaBody calls it nv2).
 */
public interface ScaffoldBottomSlot {
    /** Measures the items the scope gives, within the constraints (ComposeLambda 28). */
    androidx.compose.ui.layout.MeasureResult measure(ItemMeasureScope scope, long constraints);
}
