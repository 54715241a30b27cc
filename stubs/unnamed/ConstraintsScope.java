package unnamed;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

/**
 * STAND-IN: BoxWithConstraints' scope (ComposeLambda 15 makes it from the subcomposition's measure
 * scope and constraints): maxHeight() in dp, infinite when the height is not bounded.
 */
public final class ConstraintsScope {
    public final Object measureScope;
    public final long constraints;

    public ConstraintsScope(Object measureScope, long constraints) {
        this.measureScope = measureScope;
        this.constraints = constraints;
    }

    public float maxHeight() {
        if (!Constraints.hasBoundedHeight(this.constraints)) {
            return Float.POSITIVE_INFINITY;
        }
        float density = this.measureScope instanceof Density ? ((Density) this.measureScope).getDensity() : 1.0F;
        return Constraints.maxHeight(this.constraints) / density;
    }
}
