// Stand-in for Compose Foundation's androidx.compose.foundation.layout.SpacerKt (Compose UI cannot
// be had here; see README "Stand-ins"): Spacer, an empty layout that takes the room its modifier
// gives it.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Constraints;
import java.util.Collections;
import kotlin.Unit;

public final class SpacerKt {
    /** A fixed constraint is taken whole; otherwise the spacer is as small as it may be. */
    private static final MeasurePolicy SPACER_MEASURE_POLICY = (scope, measurables, constraints) -> scope.layout(
            Constraints.hasFixedWidth(constraints) ? Constraints.maxWidth(constraints) : Constraints.minWidth(constraints),
            Constraints.hasFixedHeight(constraints) ? Constraints.maxHeight(constraints) : Constraints.minHeight(constraints),
            Collections.emptyMap(), placementScope -> Unit.INSTANCE);

    private SpacerKt() {
    }

    public static void Spacer(Modifier modifier, Composer composer, int changed) {
        LayoutKt.Layout(modifier, SPACER_MEASURE_POLICY, composer, changed, 0);
    }
}
