package unnamed;

import android.app.Activity;

/**
 * STAND-IN for androidx.window's BoundsHelper (dd1.s for API 34 and up, ae0.s for API 30 and up,
 * v84.B before): the activity window's current bounds (e(activity, densityHelper)).
 */
public interface WindowBoundsHelper {
    WindowBounds e(Activity activity, Object densityHelper);
}
