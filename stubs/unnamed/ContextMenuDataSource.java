package unnamed;

/**
 * STAND-IN: Compose foundation's text context menu data provider (ComposeLambda 21 reads data()
 * through a function reference): the menu's current items.
 */
public interface ContextMenuDataSource {
    ContextMenuData data();
}
