/*
 * Holds a white point as chromaticity x and y. toXyz scales the point so that Y = 1: for x 0.3127
 * and y 0.3290 it gives about [0.9505, 1, 1.0891]. A y of zero gives infinity or NaN rather than
 * an exception. equals uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float[] toXyz() {
        return new float[]{this.x / this.y, 1.0f, ((1.0f - this.x) - this.y) / this.y};
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WhitePoint)) {
            return false;
        }

        WhitePoint whitePoint = (WhitePoint) object;
        if (Float.compare(this.x, whitePoint.x) == 0) {
            return Float.compare(this.y, whitePoint.y) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WhitePoint(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(")");
        return sb.toString();
    }
}
