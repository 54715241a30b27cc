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

    /**
     * The statistics page's date dialog of a custom period: Material 3's date picker dialog
     * (WheelButtonLambda tag 0) on the query's day, its years and the days its range allows, in the
     * theme's colours, titled in the date picker's title colour.
     */
    public static void m(Subscription dialog, Composer composer, int changed) {
        composer.startReplaceGroup(-1535640346);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty() || ((DateDialogController) remembered).query != dialog) {
            remembered = new DateDialogController(dialog);
            composer.updateRememberedValue(remembered);
        }
        DateDialogController controller = (DateDialogController) remembered;
        boolean dark = (Boolean) composer.consume(LocalBooleanSetting.LOCAL);
        new WheelButtonLambda(DateDialogController.utcDay(dialog.time), controller.years(), controller, dark, controller,
                ColorPalette.hintColor).invoke(composer, 0);
        composer.endReplaceGroup();
    }
}
