package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * R8-merged class: only its Compose UI members are here (the Box measure policy, a Box without content);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class fe0 {
    private fe0() {
    }

    /** BoxKt.maybeCachedBoxMeasurePolicy. */
    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** BoxKt.Box(modifier): a Box without content. */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
