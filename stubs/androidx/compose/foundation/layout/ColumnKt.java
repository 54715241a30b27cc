// Stand-in for Compose Foundation's androidx.compose.foundation.layout.ColumnKt (Compose UI cannot
// be had here; see README "Stand-ins"): the Column measure policy.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ColumnKt {
    private ColumnKt() {
    }

    /** The Column policy, remembered in the composition while its arguments stay the same. */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        composer.startReplaceGroup(1089876336);
        boolean invalid = composer.changed(verticalArrangement) | composer.changed(horizontalAlignment);
        Object policy = composer.rememberedValue();
        if (invalid || policy == Composer.Companion.getEmpty()) {
            policy = new RowColumnMeasurePolicy(false, null, verticalArrangement, horizontalAlignment);
            composer.updateRememberedValue(policy);
        }
        composer.endReplaceGroup();
        return (MeasurePolicy) policy;
    }
}
