/*
 * Holds a fixed density and font scale for Compose's Density interface and gives them value
 * semantics: equality, hash and text are all built from the same two floats.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class DensityImpl implements Density {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DensityImpl)) {
            return false;
        }
        DensityImpl otherDensity = (DensityImpl) other;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, so equality
        // follows the exact float bits rather than ==.
        int cmp = Float.compare(this.density, otherDensity.density);
        if (cmp == 0) {
            cmp = Float.compare(this.fontScale, otherDensity.fontScale);
            if (cmp == 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode uses the same bit identity as Float.compare, so equal instances always
        // hash alike; the 31 multiplier keeps swapped values from colliding.
        int h = Float.hashCode(this.density);
        h = (h * 31) + Float.hashCode(this.fontScale);
        return h;
    }

    @Override
    public final String toString() {
        return "DensityImpl(density=" + this.density + ", fontScale=" + this.fontScale + ")";
    }
}
