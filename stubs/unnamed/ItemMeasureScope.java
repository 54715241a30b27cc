package unnamed;

/**
 * STAND-IN: a lazy layout's measure scope (Compose foundation's LazyLayoutMeasureScopeImpl;
 * ComposeLambda 28): the item content factory and the subcomposition's measure scope.
 */
public final class ItemMeasureScope {
    public final Object itemContentFactory;
    public final Object subcomposeScope;

    public ItemMeasureScope(Object itemContentFactory, Object subcomposeScope) {
        this.itemContentFactory = itemContentFactory;
        this.subcomposeScope = subcomposeScope;
    }
}
