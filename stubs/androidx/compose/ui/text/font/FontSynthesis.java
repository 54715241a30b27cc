// Stand-in for Compose UI's androidx.compose.ui.text.font.FontSynthesis (Compose UI cannot be had
// here; see README "Stand-ins"): whether a missing bold or italic may be faked; an int with a box
// for places that hold one.
package androidx.compose.ui.text.font;

public final class FontSynthesis {
    public static final int None = 0;
    public static final int All = 1;
    public static final int Weight = 2;
    public static final int Style = 3;

    public final int value;

    public FontSynthesis(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontSynthesis && ((FontSynthesis) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
