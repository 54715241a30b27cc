// Stand-in for Compose UI's androidx.compose.ui.unit.TextUnit (Compose UI cannot be had here; see
// README "Stand-ins"). A text unit is a long: the unit type (TextUnitType) in the high 32 bits and
// the float bits of the value in the low 32 bits; the box is for places that hold one as an object.
package androidx.compose.ui.unit;

public final class TextUnit {
    /** No size given: the unspecified type with a NaN value. */
    public static final long Unspecified = pack(TextUnitType.Unspecified, Float.NaN);

    public final long packedValue;

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static TextUnit box(long packedValue) {
        return new TextUnit(packedValue);
    }

    public static long pack(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** The TextUnitType of a packed unit. */
    public static long getType(long textUnit) {
        return textUnit & 0xFF00000000L;
    }

    public static float getValue(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }

    public static boolean isSp(long textUnit) {
        return getType(textUnit) == TextUnitType.Sp;
    }

    public static boolean isEm(long textUnit) {
        return getType(textUnit) == TextUnitType.Em;
    }

    public static boolean isUnspecified(long textUnit) {
        return getType(textUnit) == TextUnitType.Unspecified;
    }

    /** Two units are equal when their types and values are (NaN equals NaN). */
    public static boolean equals(long a, long b) {
        return a == b;
    }

    public static String toString(long textUnit) {
        long type = getType(textUnit);
        if (type == TextUnitType.Sp) {
            return getValue(textUnit) + ".sp";
        }
        if (type == TextUnitType.Em) {
            return getValue(textUnit) + ".em";
        }
        return "Unspecified";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextUnit && ((TextUnit) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return toString(this.packedValue);
    }
}
