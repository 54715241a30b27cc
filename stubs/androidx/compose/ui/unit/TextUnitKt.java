// Stand-in for Compose UI's androidx.compose.ui.unit.TextUnitKt (Compose UI cannot be had here; see
// README "Stand-ins"): making packed text units.
package androidx.compose.ui.unit;

public final class TextUnitKt {
    private TextUnitKt() {
    }

    public static long getSp(float value) {
        return TextUnit.pack(TextUnitType.Sp, value);
    }

    public static long getSp(int value) {
        return getSp((float) value);
    }

    public static long getEm(float value) {
        return TextUnit.pack(TextUnitType.Em, value);
    }

    public static long pack(long unitType, float value) {
        return TextUnit.pack(unitType, value);
    }

    public static boolean isSpecified(long textUnit) {
        return !TextUnit.isUnspecified(textUnit);
    }
}
