package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * STAND-IN: the bag member that draws one stacked snackbar (ComposeLambdaBody kind 0, which no file
 * builds). The snackbar's own drawing is not in the first commit; nothing is composed.
 */
public final class ChartModeSelector {
    private ChartModeSelector() {
    }

    public static void b(QueueItem item, Function0 onDismiss, Modifier modifier, Composer composer, int changed) {
    }
}
