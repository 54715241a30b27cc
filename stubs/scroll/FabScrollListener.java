// Stand-in for melnykov's floating button's scroll detector (floatingactionbutton, an AAR; see
// README "Stand-ins"), under the name the older version's (B's) code gives it: the button goes
// away as the list scrolls down and comes back as it scrolls up, once the scroll is larger than
// the threshold.
package scroll;

import android.widget.ScrollView;

import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;

public class FabScrollListener implements ObservableScrollView.OnScrollChangedListener {

    private final FloatingActionButton button;

    /** The smallest scroll (pixels) that moves the button. */
    public int scrollThreshold;

    public FabScrollListener(FloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
        if (Math.abs(t - oldt) > scrollThreshold) {
            if (t > oldt) {
                button.hide();
            } else {
                button.show();
            }
        }
    }
}
