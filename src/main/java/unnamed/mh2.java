package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.DpSize;

/**
 * R8-merged static bag. The members here: Y = RecomposeScopeImplKt.updateChangedFlags (the Compose
 * runtime: the changed flags a restarted composable is called with) and h = DpSize(width, height)
 * (Compose UI), f = AnimatedVisibility (Compose animation). Other parts add their own members (the
 * app's composables).
 */
public final class mh2 {

    public static int Y(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** DpSize(width, height): the packed value. */
    public static long h(float width, float height) {
        return DpSize.pack(width, height);
    }

    /** AnimatedVisibilityKt.AnimatedVisibility (the same arguments and defaults mask). */
    @SuppressWarnings("unchecked")
    public static void f(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    /** The statistics page's clef and period choices (StatisticsViews.Header). */
    public static void p(ProgressViewModel viewModel, Composer composer, int changed) {
        StatisticsViews.Header(viewModel, composer, changed);
    }

    /** The statistics page's date dialog of a custom period (StatisticsViews.DateDialog). */
    public static void m(Subscription dialog, Composer composer, int changed) {
        StatisticsViews.DateDialog(dialog, composer, changed);
    }
}
