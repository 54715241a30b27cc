/*
 * A function that takes a DensityScope and a number and returns the float from
 * ScaleMath.interpolate over stops. Mode zero passes false, and any other mode passes true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScaleSelector implements Function2 {
    public final byte mode;
    public final ScaleStop[] stops;
    
    public ScaleSelector(final ScaleStop[] stops, final byte mode) {
        this.mode = mode;
        this.stops = stops;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second argument may be any Number. It is read as a float.
        final float floatValue = ((Number)o2).floatValue();
        float n;
        if (this.mode != 0) {
            n = ScaleMath.interpolate((DensityScope)o, true, this.stops, floatValue);
        }
        else {
            n = ScaleMath.interpolate((DensityScope)o, false, this.stops, floatValue);
        }
        return n;
    }
}
