/*
 * ActionMode.Callback2 that passes action-mode events to an lg. Create and prepare fill the menu
 * through a(menu), destroy closes the handler's a field, and the content rectangle comes from
 * c.a().
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class SelectionActionModeCallback extends ActionMode.Callback2 implements ActionMode.Callback {

    public final lg selectionHandler;

    public SelectionActionModeCallback(lg actionHandler) {
        this.selectionHandler = actionHandler;
    }

    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        lg actionHandler = this.selectionHandler;
        // Only a null check on the handler; returning false leaves every click unhandled here.
        actionHandler.getClass();
        return false;
    }

    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

        this.selectionHandler.a(menu);
        // The mode is started only if a(menu) left at least one item in the menu.
        return menu.size() > 0;
    }

    public final void onDestroyActionMode(ActionMode actionMode) {

        this.selectionHandler.a.close();
    }

    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {

        lg actionHandler = this.selectionHandler;
        l74 rectF = (l74) actionHandler.c.a();
        // Each value is rounded with Math.round, so 10.5 becomes 11 and 10.4 becomes 10, and they
        // are set in Rect.set's left, top, right, bottom order.
        rect.set(Math.round(rectF.a), Math.round(rectF.b), Math.round(rectF.c), Math.round(rectF.d));
    }

    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

        return this.selectionHandler.a(menu);
    }
}
