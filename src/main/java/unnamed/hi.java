package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: the statistics page's member (its backdrop under the answers, which no file
 * draws: an empty box of the page's size). Other parts add their own members.
 */
public final class hi {
    private hi() {
    }

    /** The statistics page's backdrop: a Box without content (fe0.a). */
    public static void a(Modifier modifier, Composer composer, int changed) {
        fe0.a(modifier, composer, changed);
    }
}
