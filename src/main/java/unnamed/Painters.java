/*
 * Returns the Painter that UiUtils.loadVectorOrBitmapResource gives for a resource id, passing the
 * caller's changed flags and composer through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/** Holder: painterResource under the leaderboard's name (UiUtils.loadVectorOrBitmapResource). */
public final class Painters {
    private Painters() {
    }

    public static Painter painterResource(int id, int changed, Composer composer) {
        return UiUtils.loadVectorOrBitmapResource(id, changed, composer);
    }
}
