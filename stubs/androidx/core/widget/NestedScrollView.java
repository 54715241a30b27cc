package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx.core's NestedScrollView (an AAR): only the view type that the code's
 * scroll-change callback names.
 */
public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }
}
