package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;

/**
 * The layout of ComponentsKt.offsetContainer (a slider row: its label, then the slider): the
 * first child (the label) is inset from the start by inset and takes the width its text needs (at
 * least labelWidth, at most half the row); the others follow
 * it after spacing, each width wide (NaN: the width that is left). All are centred vertically; the
 * row is as high as its highest child and fills the width it is given. The values are dp.
 */
public final class OffsetPolicy implements MeasurePolicy {
    public final float inset;
    public final float width;
    public final float spacing;
    public final float labelWidth;

    public OffsetPolicy(float inset, float width, float spacing, float labelWidth) {
        this.inset = inset;
        this.width = width;
        this.spacing = spacing;
        this.labelWidth = labelWidth;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        int maxWidth = Constraints.maxWidth(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        int start = scope.roundToPx(this.inset);
        int gap = scope.roundToPx(this.spacing);
        List<Placeable> placeables = new ArrayList<>();
        int[] xs = new int[measurables.size()];
        int x = start;
        int height = 0;
        for (int i = 0; i < measurables.size(); i++) {
            int left = maxWidth == Constraints.Infinity ? Constraints.Infinity : Math.max(0, maxWidth - x);
            long childConstraints;
            if (i == 0) {
                // The label takes the width its text needs: at least labelWidth, at most half the row.
                int least = Float.isNaN(this.labelWidth) ? 0 : Math.min(scope.roundToPx(this.labelWidth), left);
                int most = left == Constraints.Infinity ? Constraints.Infinity : Math.max(least, left / 2);
                childConstraints = Constraints.create(least, most, 0, maxHeight);
            } else {
                int childWidth = Float.isNaN(this.width) ? left : Math.min(scope.roundToPx(this.width), left);
                childConstraints = childWidth == Constraints.Infinity
                        ? Constraints.create(0, Constraints.Infinity, 0, maxHeight)
                        : Constraints.create(childWidth, childWidth, 0, maxHeight);
            }
            Placeable placeable = measurables.get(i).measure(childConstraints);
            placeables.add(placeable);
            xs[i] = x;
            x += placeable.getWidth() + gap;
            height = Math.max(height, placeable.getHeight());
        }
        int rowWidth = maxWidth == Constraints.Infinity ? Math.max(0, x - gap) : maxWidth;
        int rowHeight = Math.min(Math.max(height, Constraints.minHeight(constraints)), maxHeight);
        return scope.layout(rowWidth, rowHeight, Collections.emptyMap(), placementScope -> {
            for (int i = 0; i < placeables.size(); i++) {
                Placeable placeable = placeables.get(i);
                Placeable.PlacementScope.place(placementScope, placeable, xs[i], (rowHeight - placeable.getHeight()) / 2);
            }
            return Unit.INSTANCE;
        });
    }
}
