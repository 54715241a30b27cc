// Stand-in for Compose UI's androidx.compose.ui.layout.MeasurePolicy (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.layout;

import androidx.compose.ui.unit.Constraints;
import java.util.ArrayList;
import java.util.List;

/**
 * How a layout node measures its children and chooses its size. The intrinsic sizes default to
 * measuring the children under constraints fixed on the given side and unbounded on the other.
 */
public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints);

    default int minIntrinsicWidth(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int height) {
        return measureForIntrinsics(scope, measurables, Constraints.create(0, Constraints.Infinity, 0,
                height == Constraints.Infinity ? Constraints.Infinity : height)).getWidth();
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int height) {
        return minIntrinsicWidth(scope, measurables, height);
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int width) {
        return measureForIntrinsics(scope, measurables, Constraints.create(0,
                width == Constraints.Infinity ? Constraints.Infinity : width, 0, Constraints.Infinity)).getHeight();
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int width) {
        return minIntrinsicHeight(scope, measurables, width);
    }

    /** Measures the children as they are, without placing them, to learn the size they give. */
    private MeasureResult measureForIntrinsics(IntrinsicMeasureScope scope,
            List<? extends IntrinsicMeasurable> measurables, long constraints) {
        List<Measurable> children = new ArrayList<>();
        for (IntrinsicMeasurable measurable : measurables) {
            children.add((Measurable) measurable);
        }
        MeasureScope measureScope = scope instanceof MeasureScope ? (MeasureScope) scope : new MeasureScope() {
            @Override
            public float getDensity() {
                return scope.getDensity();
            }

            @Override
            public float getFontScale() {
                return scope.getFontScale();
            }

            @Override
            public androidx.compose.ui.unit.LayoutDirection getLayoutDirection() {
                return scope.getLayoutDirection();
            }
        };
        return measure(measureScope, children, constraints);
    }
}
