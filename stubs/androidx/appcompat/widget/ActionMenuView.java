package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;
import unnamed.OverflowPresenter;

/** STAND-IN for appcompat's ActionMenuView (an AAR), only its presenter (DispatchTask kind 11). */
public class ActionMenuView extends LinearLayout {
    public OverflowPresenter mPresenter;

    public ActionMenuView(Context context) {
        super(context);
    }
}
