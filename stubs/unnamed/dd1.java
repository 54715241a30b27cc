package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** STAND-IN for androidx.window's BoundsHelper, API 34 and up: the window manager's current window metrics. */
public final class dd1 implements WindowBoundsHelper {
    public static final dd1 s = new dd1();

    @Override
    public WindowBounds e(Activity activity, Object densityHelper) {
        return new WindowBounds(activity.getWindowManager().getCurrentWindowMetrics().getBounds());
    }
}
