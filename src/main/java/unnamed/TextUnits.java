package unnamed;

import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;

/**
 * Holder: the statics of Compose's TextUnit (packed text sizes) under the name the code uses (see
 * docs/names.md).
 */
public final class TextUnits {
    public static final long UNSPECIFIED = TextUnit.Unspecified;
    public static final long unspecified = TextUnit.Unspecified;
    /** The unit types, as the packed type tags. */
    public static final long[] kinds = {TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em};

    private TextUnits() {
    }

    public static long sp(float value) {
        return TextUnitKt.getSp(value);
    }

    public static long pack(long unitType, float value) {
        return TextUnit.pack(unitType, value);
    }

    public static float value(long textUnit) {
        return TextUnit.getValue(textUnit);
    }

    public static boolean equal(long a, long b) {
        return TextUnit.equals(a, b);
    }

    public static String format(long textUnit) {
        return TextUnit.toString(textUnit);
    }
}
