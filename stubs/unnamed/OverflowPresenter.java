package unnamed;

import android.widget.PopupWindow;
import android.view.View;

/** STAND-IN: appcompat's ActionMenuPresenter, only showing the overflow menu (DispatchTask kind 11). */
public class OverflowPresenter {
    public PopupWindow overflowPopup;
    public View anchor;

    /** Shows the overflow menu below its anchor; false when there is none to show. */
    public boolean showOverflowMenu() {
        if (overflowPopup == null || anchor == null || overflowPopup.isShowing()) {
            return false;
        }
        overflowPopup.showAsDropDown(anchor);
        return true;
    }
}
