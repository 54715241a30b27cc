// Stand-in for Compose UI's androidx.compose.ui.text.font.FontStyle (Compose UI cannot be had here;
// see README "Stand-ins"): upright or italic, an int with a box for places that hold one.
package androidx.compose.ui.text.font;

public final class FontStyle {
    public static final int Normal = 0;
    public static final int Italic = 1;

    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontStyle && ((FontStyle) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
