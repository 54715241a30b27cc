// Stand-in (see EdgeStrategy and README "Stand-ins"): from Android 9 the window may also use the
// display cutout area along the short edges.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class EdgeStrategyApi28 extends EdgeStrategyApi26 {
    @Override
    public void adjustCutoutMode(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }
}
