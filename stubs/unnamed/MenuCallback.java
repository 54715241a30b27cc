package unnamed;

/**
 * STAND-IN: appcompat's MenuPresenter.Callback as AppHelper implements it: told when a sub-menu
 * opens (true when it handles the opening) and when a menu closes.
 */
public interface MenuCallback {
    boolean onSubMenuOpen(MenuModel subMenu);

    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);
}
