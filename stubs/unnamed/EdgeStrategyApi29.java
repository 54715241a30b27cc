// Stand-in (see EdgeStrategy and README "Stand-ins"): from Android 10 the system draws its own
// contrast scrim behind the navigation bar of an automatic style, so that bar itself stays clear.
package unnamed;

import android.view.View;
import android.view.Window;

public class EdgeStrategyApi29 extends EdgeStrategyApi28 {
    @Override
    public void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.apply(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0);
    }

    @Override
    protected int barColor(BarStyle style, boolean dark) {
        return style.scrimWithEnforcedContrast(dark);
    }
}
