// Stand-in for Compose Foundation's androidx.compose.foundation.layout.BoxKt (Compose UI cannot be
// had here; see README "Stand-ins"): the Box measure policies, and Box without content.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxKt {
    private BoxKt() {
    }

    /** The policy of a Box without content: it takes the least size it may. */
    private static final MeasurePolicy EMPTY_BOX_MEASURE_POLICY = (scope, measurables, constraints) -> scope.layout(
            androidx.compose.ui.unit.Constraints.minWidth(constraints),
            androidx.compose.ui.unit.Constraints.minHeight(constraints), java.util.Collections.emptyMap(),
            placementScope -> kotlin.Unit.INSTANCE);

    /** A Box without content: a layout node that only its modifier sizes and draws. */
    public static void Box(Modifier modifier, Composer composer, int changed) {
        androidx.compose.ui.layout.LayoutKt.Layout(modifier, EMPTY_BOX_MEASURE_POLICY, composer, changed, 0);
    }

    private static final MeasurePolicy DEFAULT_BOX_MEASURE_POLICY = new BoxMeasurePolicy(Alignment.TopStart, false);

    /** The Box policy for the alignment; the common top-start one is shared. */
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        if (alignment.equals(Alignment.TopStart) && !propagateMinConstraints) {
            return DEFAULT_BOX_MEASURE_POLICY;
        }
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The Box policy, remembered in the composition while its arguments stay the same. */
    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints,
            Composer composer, int changed) {
        composer.startReplaceGroup(56522820);
        boolean invalid = composer.changed(alignment) | composer.changed(propagateMinConstraints);
        Object policy = composer.rememberedValue();
        if (invalid || policy == Composer.Companion.getEmpty()) {
            policy = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
            composer.updateRememberedValue(policy);
        }
        composer.endReplaceGroup();
        return (MeasurePolicy) policy;
    }
}
