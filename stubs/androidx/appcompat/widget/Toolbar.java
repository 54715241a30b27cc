package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** STAND-IN for appcompat's Toolbar (an AAR), only its menu view (DispatchTask kind 11). */
public class Toolbar extends FrameLayout {
    public ActionMenuView mMenuView;

    public Toolbar(Context context) {
        super(context);
    }
}
