package unnamed;

/**
 * STAND-IN: Compose foundation's text context menu data provider as ActionRunner kind 12 calls it
 * (ComposeLambda binds it to its ContextMenuDataSource's data()): the menu's current items.
 */
public interface ExpressionCatalog {
    Object loadDefinitions();
}
