// Stand-in for androidx.appcompat's Toolbar (an AAR; see README "Stand-ins"): the platform's
// Toolbar, which has the members the older versions' screens call.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The menu view whose overflow menu DispatchTask kind 11 shows. */
    public ActionMenuView mMenuView;
}
