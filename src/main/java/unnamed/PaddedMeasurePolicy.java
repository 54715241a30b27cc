/*
 * Measures every child inside constraints shrunk by the padding on both sides, sizes the node
 * around the largest child, and places all children at the same inset corner, so they overlap
 * rather than stack.
 */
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
 * The layout of ComponentsKt.paddedContainer: its content is padded by padding (dp) on every
 * side. The children are measured in what is left and placed at the padding; the node is as
 * large as its largest child plus the padding, within its constraints.
 */
public final class PaddedMeasurePolicy implements MeasurePolicy {
    public final float padding;

    public PaddedMeasurePolicy(float padding) {
        this.padding = padding;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        // The dp padding is rounded to whole pixels once, and this one inset is subtracted, added
        // back and used as the offset, so the three always agree.
        int inset = scope.roundToPx(this.padding);
        int maxWidth = Constraints.maxWidth(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        // Each bound loses two insets and is clamped at 0, but an Infinity maximum stays
        // unbounded. For example, maxWidth 300 with padding 16 dp at density 2 gives inset 32 and
        // an inner maxWidth of 236.
        long inner = Constraints.create(Math.max(0, Constraints.minWidth(constraints) - 2 * inset),
                maxWidth == Constraints.Infinity ? maxWidth : Math.max(0, maxWidth - 2 * inset),
                Math.max(0, Constraints.minHeight(constraints) - 2 * inset),
                maxHeight == Constraints.Infinity ? maxHeight : Math.max(0, maxHeight - 2 * inset));
        List<Placeable> placeables = new ArrayList<>();
        int width = 0;
        int height = 0;
        for (Measurable measurable : measurables) {
            Placeable placeable = measurable.measure(inner);
            placeables.add(placeable);
            width = Math.max(width, placeable.getWidth());
            height = Math.max(height, placeable.getHeight());
        }
        // The largest child plus both insets, raised to the minimum and cut to the maximum: a 100
        // px child with inset 32 gives 164. With no children, this is just the two insets,
        // clamped.
        int nodeWidth = Math.min(Math.max(width + 2 * inset, Constraints.minWidth(constraints)), maxWidth);
        int nodeHeight = Math.min(Math.max(height + 2 * inset, Constraints.minHeight(constraints)), maxHeight);
        return scope.layout(nodeWidth, nodeHeight, Collections.emptyMap(), placementScope -> {
            for (Placeable placeable : placeables) {
                // place, not placeRelative, puts each child at (inset, inset) without mirroring in
                // right-to-left layouts.
                Placeable.PlacementScope.place(placementScope, placeable, inset, inset);
            }
            return Unit.INSTANCE;
        });
    }
}
