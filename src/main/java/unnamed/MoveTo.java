/*
 * Immutable path operation holding a target point, with value equality on both coordinates.
 */
package unnamed;

public final class MoveTo extends PathOperation {
    public final float x;
    public final float y;

    public MoveTo(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveTo)) {
            return false;
        }
        MoveTo moveTo = (MoveTo) obj;
        // Float.compare counts NaN as equal to NaN and tells 0.0 from -0.0, which == does not.
        if (Float.compare(this.x, moveTo.x) != 0) {
            return false;
        }
        return Float.compare(this.y, moveTo.y) == 0;
    }

    public final int hashCode() {
        // Computes 31 * hash(x) + hash(y), matching equals, which compares the same two floats.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public final String toString() {
        return "MoveTo(x=" + this.x + ", y=" + this.y + ")";
    }
}
