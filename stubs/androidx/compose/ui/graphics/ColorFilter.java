// Stand-in for Compose UI's androidx.compose.ui.graphics.ColorFilter (Compose UI cannot be had here;
// see README "Stand-ins"): a filter over an android.graphics.ColorFilter.
package androidx.compose.ui.graphics;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class ColorFilter {
    public final android.graphics.ColorFilter nativeColorFilter;

    public ColorFilter(android.graphics.ColorFilter nativeColorFilter) {
        this.nativeColorFilter = nativeColorFilter;
    }

    /** Paints every drawn pixel in color, keeping its alpha (source-in). */
    public static ColorFilter tint(long color) {
        return new ColorFilter(new PorterDuffColorFilter(Color.toArgb(color), PorterDuff.Mode.SRC_IN));
    }
}
