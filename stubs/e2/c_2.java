// Stand-in for ObservableScrollView's ScrollUtils.addOnGlobalLayoutListener (an AAR) under the name
// R8 gave it in the older version's (B's) code: runs the work once, at the view's next layout.
package e2;

import android.view.View;
import android.view.ViewTreeObserver;

public final class c_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final Runnable work;

    public c_2(View view, Runnable work) {
        this.view = view;
        this.work = work;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        work.run();
    }
}
