package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** STAND-IN: androidx.window's bounds calculator: the bounds of an activity's window. */
public interface BoundsProvider {
    Rect currentWindowBounds(Activity activity);
}
