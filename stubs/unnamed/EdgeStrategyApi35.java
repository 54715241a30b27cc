// Stand-in (see EdgeStrategy and README "Stand-ins"): on Android 15 every window is edge to edge
// and the bars are always transparent, so only the contrast scrims and icon shades are set.
package unnamed;

import android.view.View;
import android.view.Window;

public final class EdgeStrategyApi35 extends EdgeStrategyApi30 {
    @Override
    public void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0);
        setAppearance(window, statusBarIsDark, navigationBarIsDark);
    }
}
