// Stand-in for Compose Foundation's androidx.compose.foundation.text.EmptyMeasurePolicy (Compose UI
// cannot be had here; see README "Stand-ins"): the policy of a text's layout node, which has no
// children; the text modifier node gives it its size.
package androidx.compose.foundation.text;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;

public final class EmptyMeasurePolicy implements MeasurePolicy {
    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();

    private EmptyMeasurePolicy() {
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), Collections.emptyMap(),
                placementScope -> Unit.INSTANCE);
    }
}
