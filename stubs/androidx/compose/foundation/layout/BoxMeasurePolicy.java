// Stand-in for Compose Foundation's Box measure policy (androidx.compose.foundation.layout; Compose
// UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;

/**
 * Stacks the children on each other. The Box is as large as its largest child (and at least the
 * minimum constraints); children that match the parent's size are measured at that size
 * afterwards. Each child sits where its own alignment, or the Box's, puts it.
 */
public final class BoxMeasurePolicy implements MeasurePolicy {
    private final Alignment alignment;
    private final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        long childConstraints = this.propagateMinConstraints ? constraints : Constraints.loosen(constraints);
        int count = measurables.size();
        Placeable[] placeables = new Placeable[count];
        BoxChildData[] data = new BoxChildData[count];
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        boolean anyMatchParent = false;
        for (int i = 0; i < count; i++) {
            Object parentData = measurables.get(i).getParentData();
            data[i] = parentData instanceof BoxChildData ? (BoxChildData) parentData : null;
            if (data[i] != null && data[i].matchParentSize) {
                anyMatchParent = true;
                continue;
            }
            placeables[i] = measurables.get(i).measure(childConstraints);
            width = Math.max(width, placeables[i].width);
            height = Math.max(height, placeables[i].height);
        }
        if (anyMatchParent) {
            long fixed = Constraints.fixed(width, height);
            for (int i = 0; i < count; i++) {
                if (placeables[i] == null) {
                    placeables[i] = measurables.get(i).measure(fixed);
                }
            }
        }
        int boxWidth = width;
        int boxHeight = height;
        return scope.layout(boxWidth, boxHeight, Collections.emptyMap(), placementScope -> {
            for (int i = 0; i < count; i++) {
                Alignment childAlignment = data[i] != null && data[i].alignment != null ? data[i].alignment : this.alignment;
                long offset = childAlignment.align(IntSize.pack(placeables[i].width, placeables[i].height),
                        IntSize.pack(boxWidth, boxHeight), scope.getLayoutDirection());
                placementScope.place(placeables[i], offset, 0f);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxMeasurePolicy && ((BoxMeasurePolicy) other).alignment.equals(this.alignment)
                && ((BoxMeasurePolicy) other).propagateMinConstraints == this.propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return this.alignment.hashCode() * 31 + Boolean.hashCode(this.propagateMinConstraints);
    }
}
