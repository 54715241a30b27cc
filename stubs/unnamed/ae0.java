package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** STAND-IN for androidx.window's BoundsHelper, API 30 and up: the window manager's current window metrics. */
public final class ae0 implements WindowBoundsHelper {
    public static final ae0 s = new ae0();

    @Override
    public WindowBounds e(Activity activity, Object densityHelper) {
        return new WindowBounds(activity.getWindowManager().getCurrentWindowMetrics().getBounds());
    }
}
