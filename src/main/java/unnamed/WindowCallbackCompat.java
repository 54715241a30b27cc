/*
 * Static helpers that forward a search event, or an action-mode request with its type, to a
 * Window.Callback and return its result unchanged.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackCompat {
    public static boolean dispatchSearchRequested(final Window.Callback callback, final SearchEvent searchEvent) {
        return callback.onSearchRequested(searchEvent);
    }

    public static ActionMode dispatchActionMode(final Window.Callback callback, final ActionMode.Callback callback2, final int n) {
        return callback.onWindowStartingActionMode(callback2, n);
    }
}
