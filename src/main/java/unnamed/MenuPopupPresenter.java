/*
 * Shows a menu model as a list: it refreshes its adapter when the menu changes and runs an item's
 * action when that item is clicked. When a submenu is chosen it builds a dialog with a child
 * presenter of its own kind, whose callback is a dialog helper. The submenu's header view, or its
 * icon and title, go on the dialog, which is then shown, and this presenter's callback is told the
 * submenu opened. Close events are passed on to the callback when one is set.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class MenuPopupPresenter implements MenuViewPresenter, AdapterView.OnItemClickListener {
    public Context context;
    public LayoutInflater inflater;
    public MenuModel menu;
    public ExpandedMenuView listView;
    public MenuItemAdapter adapter;
    public PresenterCallback callback;

    public MenuPopupPresenter(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
        this.inflater = LayoutInflater.from(contextWrapper);
    }

    @Override
    public final void onCloseMenu(MenuModel menuModel, boolean allMenusAreClosing) {
        // Close events are dropped when no callback is set.
        PresenterCallback presenterCallback = this.callback;
        if(presenterCallback != null) {
            presenterCallback.onCloseMenu(menuModel, allMenusAreClosing);
        }
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final void setCallback(PresenterCallback presenterCallback) {
        throw null;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final void updateMenuView() {
        // The adapter is created lazily, so before that there is nothing to refresh.
        MenuItemAdapter menuAdapter = this.adapter;
        if(menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void initForMenu(Context newContext, MenuModel menuModel) {
        if(this.context != null) {
            this.context = newContext;
            if(this.inflater == null) {
                this.inflater = LayoutInflater.from(newContext);
            }
        }
        // The menu is replaced on every call, and the adapter is told so that the list redraws.
        this.menu = menuModel;
        MenuItemAdapter menuAdapter = this.adapter;
        if(menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        // A submenu with no visible items opens nothing and reports false.
        if(!subMenu.hasVisibleItems()) {
            return false;
        }
        SubMenuDialogHelper dialogHelper = new SubMenuDialogHelper();
        dialogHelper.menu = subMenu;
        DialogBuilder dialogBuilder = new DialogBuilder(subMenu.context);
        DialogParams params = (DialogParams)dialogBuilder.params;
        MenuPopupPresenter subPresenter = new MenuPopupPresenter(params.context);
        dialogHelper.presenter = subPresenter;
        // The child presenter reports its close and submenu events to the dialog helper.
        subPresenter.callback = dialogHelper;
        // The child presenter is registered with the submenu before its adapter is built.
        subMenu.addMenuPresenter(subPresenter, subMenu.context);
        MenuPopupPresenter helperPresenter = dialogHelper.presenter;
        MenuItemAdapter menuAdapter = helperPresenter.adapter;
        // The adapter is created on first use and then kept on the child presenter.
        if(menuAdapter == null) {
            menuAdapter = new MenuItemAdapter(helperPresenter);
            helperPresenter.adapter = menuAdapter;
        }
        params.adapter = menuAdapter;
        params.onClickListener = dialogHelper;
        View headerView = subMenu.headerView;
        // A custom header view takes the place of the icon and title.
        if(headerView != null) {
            params.customTitleView = headerView;
        }
        else {
            params.icon = subMenu.headerIcon;
            params.title = subMenu.headerTitle;
        }
        params.onKeyListener = dialogHelper;
        (dialogHelper.dialog = dialogBuilder.create()).setOnDismissListener(dialogHelper);
        WindowManager.LayoutParams layoutParams = dialogHelper.dialog.getWindow().getAttributes();
        layoutParams.type = 1003;
        layoutParams.flags |= 0x20000;
        dialogHelper.dialog.show();
        // The callback is told about the submenu only after the dialog is shown.
        PresenterCallback presenterCallback = this.callback;
        if(presenterCallback != null) {
            presenterCallback.onOpenSubMenu(subMenu);
        }
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The position indexes the adapter, and the item's action runs on this menu with flags 0.
        MenuItemModel item = (MenuItemModel)this.adapter.getItem(position);
        this.menu.performItemAction(item, this, 0);
    }
}
