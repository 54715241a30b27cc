// Stand-in for Compose Foundation's androidx.compose.foundation.layout.RowKt (Compose UI cannot be
// had here; see README "Stand-ins"): the Row measure policy.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class RowKt {
    private RowKt() {
    }

    /** The Row policy, remembered in the composition while its arguments stay the same. */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement,
            Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        composer.startReplaceGroup(-837807694);
        boolean invalid = composer.changed(horizontalArrangement) | composer.changed(verticalAlignment);
        Object policy = composer.rememberedValue();
        if (invalid || policy == Composer.Companion.getEmpty()) {
            policy = new RowColumnMeasurePolicy(true, horizontalArrangement, null, verticalAlignment);
            composer.updateRememberedValue(policy);
        }
        composer.endReplaceGroup();
        return (MeasurePolicy) policy;
    }
}
