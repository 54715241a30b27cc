// Stand-in for androidx.appcompat.widget.SwitchCompat (an AAR; see README "Stand-ins"): the
// platform's Switch, which is all the older version's (B's) screens call of it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchCompat extends Switch {

    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
