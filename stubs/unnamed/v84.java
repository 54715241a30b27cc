package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** STAND-IN for androidx.window's BoundsHelper, before API 30: the display's size as the activity's resources give it. */
public final class v84 implements WindowBoundsHelper {
    public static final v84 B = new v84();

    @Override
    public WindowBounds e(Activity activity, Object densityHelper) {
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new WindowBounds(new Rect(0, 0, metrics.widthPixels, metrics.heightPixels));
    }
}
