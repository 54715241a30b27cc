// Stand-in for Compose Foundation's androidx.compose.foundation.layout.BoxKt (Compose UI cannot be
// had here; see README "Stand-ins"): the Box measure policies.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxKt {
    private BoxKt() {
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
