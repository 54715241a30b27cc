// Stand-in for Compose UI's androidx.compose.ui.unit.TextUnitType (Compose UI cannot be had here;
// see README "Stand-ins"). The types are the high-32-bit tags of a packed TextUnit.
package androidx.compose.ui.unit;

public final class TextUnitType {
    public static final long Unspecified = 0L;
    public static final long Sp = 1L << 32;
    public static final long Em = 2L << 32;

    private TextUnitType() {
    }
}
