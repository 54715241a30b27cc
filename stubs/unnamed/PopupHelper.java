package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/** STAND-IN: appcompat's popup helper as DispatchTask kind 6 shows it: a popup below its anchor. */
public class PopupHelper {
    public PopupWindow popup;
    public View anchor;

    public void show() {
        if (popup != null && anchor != null && !popup.isShowing()) {
            popup.showAsDropDown(anchor);
        }
    }
}
