package unnamed;

import android.content.res.Resources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.zalberio.completemusicreadingtrainer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The statistics screen (ChooserType.STATISTICS): its view model for the stack entry, and the
 * page (StatisticsPageLambda) in the content's width, under the app's toolbar (ScreenComponents.screen).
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
            // The side menu, where it shows, stands at the page's start: the toolbar's content
            // begins after it, and the page is narrower by its width.
            float menuWidth = LayoutMetrics.horizontalOffset(ChooserType.STATISTICS, density);
            Insets2 insets = windowMetrics.insets;
            float width = windowMetrics.widthDp - menuWidth - insets.left - insets.right;
            StatisticsPageLambda page = new StatisticsPageLambda(dark, viewModel, windowMetrics, TOP_OFFSET, width, density, resources);
            ScreenComponents.screen(uuid, ChooserType.STATISTICS, null, resources.getString(R.string.title_statistics), null, null,
                    null, null, false, false, null, false, null, false, null, null, null, false, null, null, null, null, page,
                    composer, dirty & 14, 0, 0, 0);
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
