/*
 * Value object for one relative reflective-curve path step, storing two offset pairs, dx1/dy1 and
 * dx2/dy2, and comparing, hashing and printing by those four floats.
 */
package unnamed;

public final class RelativeReflectiveCurveToSegment extends PathOperation {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeReflectiveCurveToSegment(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveCurveToSegment)) {
            return false;
        }
        RelativeReflectiveCurveToSegment relativeReflectiveCurveToSegment = (RelativeReflectiveCurveToSegment) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode, so equal segments always hash alike.
        if (Float.compare(this.dx1, relativeReflectiveCurveToSegment.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, relativeReflectiveCurveToSegment.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, relativeReflectiveCurveToSegment.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, relativeReflectiveCurveToSegment.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from dx1's hash times 31, folds in dy1 and dx2 with multiplier 31, then adds
        // dy2's hash.
        return Float.hashCode(this.dy2) + Helpers.hashCombineFloat(this.dx2, Helpers.hashCombineFloat(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Prints, for example, RelativeReflectiveCurveTo(dx1=1.0, dy1=2.0, dx2=3.0, dy2=4.0).
        StringBuilder m = Helpers.buildFloatPair("RelativeReflectiveCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=");
        m.append(this.dx2);
        m.append(", dy2=");
        m.append(this.dy2);
        m.append(")");
        return m.toString();
    }
}
