// Stand-in for androidx.compose's CursorAnchorInfo helper of API 34 (see README "Stand-ins"): adds
// the bounds of one visible line to the builder.
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorHelper {
    private CursorAnchorHelper() {
    }

    public static void addLineBox(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
