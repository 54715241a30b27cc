/*
 * Holds the constant DEFAULT_MODE, whose value is zero.
 */
package unnamed;

public abstract class DefaultValues {
    public static final int DEFAULT_MODE = 0;

    static {
        int paletteSize = ColorPalette2.paletteSize;
    }
}
