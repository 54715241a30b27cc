// Stand-in for zhanghai's MaterialProgressBar (an AAR; see README "Stand-ins"): the platform's
// progress bar, as the older version's (B's) screens use it.
package me.zhanghai.android.materialprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialProgressBar extends ProgressBar {
    public MaterialProgressBar(Context context) {
        super(context);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
