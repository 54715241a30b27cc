// Stand-in for androidx's ConstraintLayout (an AAR; see README "Stand-ins"): its children are laid
// out one over the other (a FrameLayout); the constraints of the older version's (B's) layouts are
// written as the frame's gravity and margins.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The constraint set applied last (C.m_2, the older version's ConstraintSet; null: the layout's own). */
    public Object constraintSet;

    public void setConstraintSet(Object set) {
        constraintSet = set;
    }
}
