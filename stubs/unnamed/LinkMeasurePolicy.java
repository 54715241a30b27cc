// Stand-in for Compose Foundation's TextMeasurePolicy (see README "Stand-ins"): the text node takes
// the size its text modifier gave it; its children (links, inline content) are placed at the
// origin.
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
import kotlin.jvm.functions.Function0;

public class LinkMeasurePolicy implements MeasurePolicy {
    public final Function0 shouldMeasureLinks;

    public LinkMeasurePolicy(Function0 shouldMeasureLinks) {
        this.shouldMeasureLinks = shouldMeasureLinks;
    }

    /**
     * Unlike Compose Foundation's TextMeasurePolicy, this stub never calls shouldMeasureLinks and
     * places every child at the origin instead of at its placeholder or link bounds.
     */
    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        List<Placeable> placeables = new ArrayList<>();
        long loose = Constraints.create(0, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints));
        for (Measurable measurable : measurables) {
            placeables.add(measurable.measure(loose));
        }
        return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), Collections.emptyMap(),
                placementScope -> {
                    for (Placeable placeable : placeables) {
                        Placeable.PlacementScope.place(placementScope, placeable, 0, 0);
                    }
                    return Unit.INSTANCE;
                });
    }
}
