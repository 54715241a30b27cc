// Stand-in (see EdgeStrategy and README "Stand-ins"): Android 8 and 9 lay the window out behind
// both bars and colour them with their scrims; a light bar gets dark icons.
package unnamed;

import android.view.View;
import android.view.Window;

public class EdgeStrategyApi26 implements EdgeStrategy {
    @Override
    public void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (!statusBarIsDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (!navigationBarIsDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        view.setSystemUiVisibility(flags);
        window.setStatusBarColor(barColor(statusBarStyle, statusBarIsDark));
        window.setNavigationBarColor(barColor(navigationBarStyle, navigationBarIsDark));
    }

    protected int barColor(BarStyle style, boolean dark) {
        return style.scrim(dark);
    }

    @Override
    public void adjustCutoutMode(Window window) {
    }
}
