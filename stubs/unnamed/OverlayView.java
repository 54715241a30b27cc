// Stand-in for androidx.activity's edge-to-edge helper view (see README "Stand-ins"): a hidden view
// the activity adds to its decor view once, so that a change of configuration (light or dark mode)
// runs the insets updater again and the bars follow the new mode.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class OverlayView extends View {
    public final Runnable updater;

    public OverlayView(Runnable updater, Context context) {
        super(context);
        this.updater = updater;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updater.run();
    }
}
