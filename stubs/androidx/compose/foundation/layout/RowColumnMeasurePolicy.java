// Stand-in for Compose Foundation's Row and Column measure policy (androidx.compose.foundation.layout;
// Compose UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;

/**
 * Lays children out one after another along the main axis (x for a Row, y for a Column). Children
 * without weight are measured first and take what they need; the leftover space of a bounded main
 * axis is shared among the weighted children by weight. The arrangement places the children along
 * the main axis, the cross-axis alignment (the child's own, or the layout's) across it.
 */
public final class RowColumnMeasurePolicy implements MeasurePolicy {
    private final boolean isHorizontal;
    private final Arrangement.Horizontal horizontalArrangement;
    private final Arrangement.Vertical verticalArrangement;
    /** Alignment.Vertical for a Row, Alignment.Horizontal for a Column. */
    private final Object crossAxisAlignment;

    public RowColumnMeasurePolicy(boolean isHorizontal, Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement, Object crossAxisAlignment) {
        this.isHorizontal = isHorizontal;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.crossAxisAlignment = crossAxisAlignment;
    }

    private int mainSize(Placeable placeable) {
        return this.isHorizontal ? placeable.width : placeable.height;
    }

    private int crossSize(Placeable placeable) {
        return this.isHorizontal ? placeable.height : placeable.width;
    }

    private long constraints(int mainMin, int mainMax, int crossMin, int crossMax) {
        return this.isHorizontal ? Constraints.create(mainMin, mainMax, crossMin, crossMax)
                : Constraints.create(crossMin, crossMax, mainMin, mainMax);
    }

    /**
     * Only measure is overridden here. Compose Foundation's Row and Column policies also define
     * their own intrinsic width and height measurements, and this stub defines none of them.
     */
    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        int mainMin = this.isHorizontal ? Constraints.minWidth(constraints) : Constraints.minHeight(constraints);
        int mainMax = this.isHorizontal ? Constraints.maxWidth(constraints) : Constraints.maxHeight(constraints);
        int crossMin = this.isHorizontal ? Constraints.minHeight(constraints) : Constraints.minWidth(constraints);
        int crossMax = this.isHorizontal ? Constraints.maxHeight(constraints) : Constraints.maxWidth(constraints);
        int count = measurables.size();
        Placeable[] placeables = new Placeable[count];
        RowColumnParentData[] data = new RowColumnParentData[count];
        float spacingDp = this.isHorizontal ? this.horizontalArrangement.getSpacing() : this.verticalArrangement.getSpacing();
        int spacing = scope.roundToPx(spacingDp);
        int totalSpacing = count > 1 ? spacing * (count - 1) : 0;
        float totalWeight = 0f;
        int fixedSpace = 0;
        int crossSize = 0;
        for (int i = 0; i < count; i++) {
            Object parentData = measurables.get(i).getParentData();
            data[i] = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
            if (data[i] != null && data[i].weight > 0f) {
                totalWeight += data[i].weight;
                continue;
            }
            int remaining = mainMax == Constraints.Infinity ? Constraints.Infinity
                    : Math.max(0, mainMax - fixedSpace - totalSpacing);
            placeables[i] = measurables.get(i).measure(constraints(0, remaining, 0, crossMax));
            fixedSpace += mainSize(placeables[i]);
            crossSize = Math.max(crossSize, crossSize(placeables[i]));
        }
        int weightedSpace = 0;
        if (totalWeight > 0f) {
            int target = mainMax != Constraints.Infinity ? mainMax : mainMin;
            int leftover = Math.max(0, target - fixedSpace - totalSpacing);
            float perWeight = leftover / totalWeight;
            int remainder = leftover;
            for (int i = 0; i < count; i++) {
                if (placeables[i] == null) {
                    remainder -= Math.round(perWeight * data[i].weight);
                }
            }
            for (int i = 0; i < count; i++) {
                if (placeables[i] != null) {
                    continue;
                }
                int share = Math.round(perWeight * data[i].weight);
                int extra = Integer.signum(remainder);
                remainder -= extra;
                int size = Math.max(0, share + extra);
                placeables[i] = measurables.get(i).measure(constraints(data[i].fill ? size : 0, size, 0, crossMax));
                weightedSpace += mainSize(placeables[i]);
                crossSize = Math.max(crossSize, crossSize(placeables[i]));
            }
        }
        int contentSize = fixedSpace + weightedSpace + totalSpacing;
        int layoutMain = totalWeight > 0f && mainMax != Constraints.Infinity ? mainMax : Math.max(contentSize, mainMin);
        int layoutCross = Math.max(crossSize, crossMin);
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            sizes[i] = mainSize(placeables[i]);
        }
        int[] positions = new int[count];
        if (this.isHorizontal) {
            this.horizontalArrangement.arrange(scope, layoutMain, sizes, scope.getLayoutDirection(), positions);
        } else {
            this.verticalArrangement.arrange(scope, layoutMain, sizes, positions);
        }
        int width = this.isHorizontal ? layoutMain : layoutCross;
        int height = this.isHorizontal ? layoutCross : layoutMain;
        return scope.layout(width, height, Collections.emptyMap(), placementScope -> {
            for (int i = 0; i < count; i++) {
                // The child's cross-axis alignment is cast to Alignment.Vertical or
                // Alignment.Horizontal. Unlike Compose Foundation, which supports alignBy, this
                // stub never aligns children by an alignment line.
                Object alignment = data[i] != null && data[i].crossAxisAlignment != null ? data[i].crossAxisAlignment
                        : this.crossAxisAlignment;
                if (this.isHorizontal) {
                    int y = ((Alignment.Vertical) alignment).align(placeables[i].height, layoutCross);
                    placementScope.place(placeables[i], positions[i], y);
                } else {
                    int x = ((Alignment.Horizontal) alignment).align(placeables[i].width, layoutCross,
                            scope.getLayoutDirection());
                    placementScope.place(placeables[i], x, positions[i]);
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RowColumnMeasurePolicy)) {
            return false;
        }
        RowColumnMeasurePolicy that = (RowColumnMeasurePolicy) other;
        return that.isHorizontal == this.isHorizontal
                && Objects.equals(that.horizontalArrangement, this.horizontalArrangement)
                && Objects.equals(that.verticalArrangement, this.verticalArrangement)
                && Objects.equals(that.crossAxisAlignment, this.crossAxisAlignment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.isHorizontal, this.horizontalArrangement, this.verticalArrangement, this.crossAxisAlignment);
    }
}
