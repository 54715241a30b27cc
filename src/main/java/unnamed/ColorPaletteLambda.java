package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The colour pairs ColorPalette makes lazily (its lazyValue fields): kind 2 the section titles,
 * kind 3 the accent, kind 4 the secondary accent. The code gives no values; they are the app's
 * blues of the palette.
 */
public final class ColorPaletteLambda implements Function0<ColorPair> {
    public final byte kind;

    public ColorPaletteLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public ColorPair invoke() {
        ColorPalette palette = ColorPalette.INSTANCE;
        switch (kind) {
            case 2:
                return palette.steelBlue;
            case 3:
                return palette.skyBlueAndSlateBlue;
            default:
                return palette.steelBlueAndGreen;
        }
    }
}
