/*
 * Sizes the root to its largest child within its constraints.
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
 * STAND-IN: Compose UI's root measure policy (RootMeasurePolicy, internal): every child measured
 * with the root's constraints and placed at its top left; the root as large as the largest child
 * within its constraints.
 */
public final class RootMeasurePolicy implements MeasurePolicy {
    public static final RootMeasurePolicy INSTANCE = new RootMeasurePolicy();

    private RootMeasurePolicy() {
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        List<Placeable> placeables = new ArrayList<>();
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        for (Measurable measurable : measurables) {
            Placeable placeable = measurable.measure(constraints);
            placeables.add(placeable);
            width = Math.max(width, placeable.getWidth());
            height = Math.max(height, placeable.getHeight());
        }
        int rootWidth = Math.min(width, Constraints.maxWidth(constraints));
        int rootHeight = Math.min(height, Constraints.maxHeight(constraints));
        return scope.layout(rootWidth, rootHeight, Collections.emptyMap(), placementScope -> {
            for (Placeable placeable : placeables) {
                // Compose UI uses placeRelativeWithLayer here; this stub adds no layer and does
                // not mirror right-to-left.
                Placeable.PlacementScope.place(placementScope, placeable, 0, 0);
            }
            return Unit.INSTANCE;
        });
    }
}
