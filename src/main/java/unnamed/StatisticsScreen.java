package unnamed;

import android.content.res.Resources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The statistics screen (ChooserType.STATISTICS): its view model for the stack entry, and the
 * page (StatisticsPageLambda) in the content's width, under the app's theme.
 */
public final class StatisticsScreen {
    /** The page's space above the answers, and below them over the bottom inset. */
    private static final float TOP_OFFSET = 16f;

    private StatisticsScreen() {
    }

    public static void show(String uuid, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1407322961);
        int dirty = changed | (composer.changed(uuid) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object action = composer.rememberedValue();
            if (composer.changed(uuid) || action == Composer.Companion.getEmpty()) {
                // NavigationAction makes a ProgressViewModel for every kind it does not list.
                action = new NavigationAction(uuid, (byte) 21);
                composer.updateRememberedValue(action);
            }
            ProgressViewModel viewModel = (ProgressViewModel) CommonUtilsKt.rememberKeyed(ProgressViewModel.class.getName().hashCode(),
                    new Object[]{uuid}, (Function0) action, composer, 0);
            boolean dark = (Boolean) composer.consume(LocalBooleanSetting.key);
            Resources resources = (Resources) composer.consume(pc.c);
            PaddingProvider windowMetrics = (PaddingProvider) composer.consume(WindowMetricsUtil.key);
            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.key);
            // The side menu, where it shows, stands at the page's start: the page keeps clear of it.
            float menuWidth = LayoutMetrics.horizontalOffset(ChooserType.STATISTICS, density);
            Insets2 insets = windowMetrics.insets;
            PaddingProvider pageSpec = new PaddingProvider(windowMetrics.contentSize,
                    new Insets2(insets.top, insets.start + menuWidth, insets.bottom, insets.end), windowMetrics.density, windowMetrics.fontScale);
            float width = windowMetrics.widthDp - menuWidth - insets.left - insets.right;
            new StatisticsPageLambda(dark, viewModel, pageSpec, TOP_OFFSET, width, density, resources).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                show(uuid, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
