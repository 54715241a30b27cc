package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Holder: Compose Foundation's Box measure policy (top start, no min constraints). */
public final class LayoutPolicies {
    public static final MeasurePolicy box = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);

    private LayoutPolicies() {
    }
}
