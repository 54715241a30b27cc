/*
 * Static forwarders to two View methods; View.getStateDescription exists only from API level 30,
 * so callers check the SDK level first.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewApi30 {
    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }
}
