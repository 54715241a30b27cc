package unnamed;

/**
 * Where a toolbar menu item shows (AppMenuItem.section()): as an icon in the toolbar, or in the
 * menu, whose rows go in runs by section between separators: the app's own items, a custom
 * program's and the screens'.
 */
public enum MenuSection {
    IN_TOOLBAR,
    IN_MENU,
    CUSTOM_PROGRAM,
    SCREENS
}
