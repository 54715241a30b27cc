// Stand-in (see EdgeStrategy and README "Stand-ins"): before Android 8 the bars can only be made
// translucent.
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class EdgeStrategyLegacy implements EdgeStrategy {
    @Override
    public void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public void adjustCutoutMode(Window window) {
    }
}
