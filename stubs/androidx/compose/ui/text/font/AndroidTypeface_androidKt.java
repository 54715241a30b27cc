// Stand-in for Compose UI's androidx.compose.ui.text.font.AndroidTypeface_androidKt (Compose UI
// cannot be had here; see README "Stand-ins"): a family of a loaded android.graphics.Typeface.
package androidx.compose.ui.text.font;

import android.graphics.Typeface;

public final class AndroidTypeface_androidKt {
    private AndroidTypeface_androidKt() {
    }

    public static FontFamily FontFamily(Typeface typeface) {
        return new LoadedFontFamily(typeface);
    }
}
