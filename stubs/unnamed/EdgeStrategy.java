// Stand-in for androidx.activity's edge-to-edge implementation (see README "Stand-ins"): draws the
// window behind the system bars and gives the bars the colours and icon shades of their styles.
// TaskRunner kind 0 (the insets updater) calls apply; the activity calls adjustCutoutMode once.
package unnamed;

import android.view.View;
import android.view.Window;

public interface EdgeStrategy {
    void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);

    void adjustCutoutMode(Window window);
}
