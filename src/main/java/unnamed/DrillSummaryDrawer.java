package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function1;

/**
 * Holder: the app's spinner (a drop-down with a content slot: SoundBankUi's sound bank picker) under
 * the name its caller uses. It hands on to the choice row's picker (CardRenderer.render): the content
 * in a box that takes taps, a tap choosing the option after the selected one.
 */
public final class DrillSummaryDrawer {
    private DrillSummaryDrawer() {
    }

    /** Bits 4-7 of defaults set mean enabled (true), indication (none) and the two flags were left out. */
    public static void drawSpinner(Object selected, ImmutableList options, Function1 onSelect, Modifier modifier,
            boolean enabled, Indication indication, boolean flag6, boolean flag7, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        CardRenderer.render(selected, options, onSelect, modifier, (defaults & 0x10) != 0 || enabled, indication,
                flag6, flag7, content, composer, changed, defaults);
    }
}
