// Stand-in for ObservableScrollView's scroll view (an AAR; see README "Stand-ins"): a ScrollView
// that tells its callbacks (e2.b_2, the name R8 gave them in the older version's code) each new
// scroll position.
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private e2.b_2 callbacks;
    private boolean dragging;

    public ObservableScrollView(Context context) {
        this(context, null);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewCallbacks(e2.b_2 callbacks) {
        this.callbacks = callbacks;
    }

    public int getCurrentScrollY() {
        return getScrollY();
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        int action = event.getActionMasked();
        dragging = action == android.view.MotionEvent.ACTION_MOVE || action == android.view.MotionEvent.ACTION_DOWN;
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            callbacks.k(t, false, dragging);
        }
    }
}
