// Stand-in for Compose UI's androidx.compose.ui.text.font.FontListFontFamily (Compose UI cannot be
// had here; see README "Stand-ins"): a family made of font files.
package androidx.compose.ui.text.font;

import java.util.List;

public final class FontListFontFamily extends FontFamily {
    private final List<Font> fonts;

    public FontListFontFamily(List<Font> fonts) {
        if (fonts.isEmpty()) {
            throw new IllegalArgumentException("At least one font should be passed to FontFamily");
        }
        this.fonts = fonts;
    }

    public List<Font> getFonts() {
        return this.fonts;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontListFontFamily && ((FontListFontFamily) other).fonts.equals(this.fonts);
    }

    @Override
    public int hashCode() {
        return this.fonts.hashCode();
    }
}
