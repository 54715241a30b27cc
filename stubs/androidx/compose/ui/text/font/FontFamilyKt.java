// Stand-in for Compose UI's androidx.compose.ui.text.font.FontFamilyKt (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.text.font;

import java.util.Arrays;

public final class FontFamilyKt {
    private FontFamilyKt() {
    }

    public static FontFamily FontFamily(Font... fonts) {
        return new FontListFontFamily(Arrays.asList(fonts));
    }
}
