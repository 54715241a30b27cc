// Stand-in for Compose UI's androidx.compose.ui.text.font.LoadedFontFamily (Compose UI cannot be
// had here; see README "Stand-ins"): a family of one typeface already loaded.
package androidx.compose.ui.text.font;

import android.graphics.Typeface;

public final class LoadedFontFamily extends FontFamily {
    private final Typeface typeface;

    LoadedFontFamily(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoadedFontFamily && ((LoadedFontFamily) other).typeface.equals(this.typeface);
    }

    @Override
    public int hashCode() {
        return this.typeface.hashCode();
    }
}
