/*
 * Measurement with nothing measured: NaN fraction, null paint and the duration held in
 * ColorPalette2.g; EMPTY is the shared instance.
 */
package unnamed;

public final class NullMeasurement implements Measurement {
	
	public static final NullMeasurement EMPTY = new NullMeasurement();
	
    @Override
    public final float getFraction() {
        return Float.NaN;
    }

    @Override
    public final long getDuration() {
        int unusedIndex = ColorPalette2.h;
        return ColorPalette2.g;
    }

    @Override
    public final FillStyle getPaint() {
        return null;
    }
}
