// Stand-in for androidx.core's PaintCompat of API 29 (see README "Stand-ins"): text bounds of a
// CharSequence run.
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

public final class PaintCompat29 {
    private PaintCompat29() {
    }

    public static void getTextBounds(Paint paint, CharSequence text, int start, int end, Rect bounds) {
        paint.getTextBounds(text, start, end, bounds);
    }
}
