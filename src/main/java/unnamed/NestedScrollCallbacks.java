/*
 * Declares callbacks for nested scroll events: start, stop, scroll changes of a NestedScrollView,
 * pre-scroll with a consumed array to fill, and a pre-fling that returns a boolean.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollCallbacks {

  void onStartScroll(View child, View target, int nestedScrollAxes, int type);

  void onStopScroll(View target, int type);

  void onScrollChanged(NestedScrollView view, int l, int t, int oldl, int oldt, int type);

  void onPreScroll(int dx, int dy, int type, int[] consumed);

  boolean onPreFling(View target, View target2, int velocityX, int velocityY);
}
