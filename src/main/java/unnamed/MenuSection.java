package unnamed;

/** Where a toolbar menu item shows (AppMenuItem.section()): as an icon in the toolbar, or in the menu. */
public enum MenuSection {
    IN_TOOLBAR,
    IN_MENU
}
