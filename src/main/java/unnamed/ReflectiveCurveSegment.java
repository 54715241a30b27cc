/*
 * A value object for a path command that holds two control points. Equality, hashing and the text
 * form are all built from its four coordinates, and it passes 2 to PathOperation's constructor.
 */
package unnamed;

public final class ReflectiveCurveSegment extends PathOperation {
    public final float x1;
    public final float x2;
    public final float y1;
    public final float y2;

    public ReflectiveCurveSegment(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurveSegment)) {
            return false;
        }
        ReflectiveCurveSegment reflectiveCurveSegment = (ReflectiveCurveSegment) obj;
        // Unlike ==, Float.compare treats two NaNs as equal and tells 0.0f apart from -0.0f. This
        // keeps equals consistent with Float.hashCode.
        if (Float.compare(this.x1, reflectiveCurveSegment.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, reflectiveCurveSegment.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, reflectiveCurveSegment.x2) != 0) {
            return false;
        }
        return Float.compare(this.y2, reflectiveCurveSegment.y2) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the coordinates in the same order equals checks them, using multiplier 31 at each
        // step, then adds the hash of y2.
        return Float.hashCode(this.y2) + Helpers.hashCombineFloat(this.x2, Helpers.hashCombineFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Builds text such as ReflectiveCurveTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0).
        return Helpers.buildFloatPair("ReflectiveCurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=").append(this.y2).append(")").toString();
    }
}
