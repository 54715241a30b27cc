package unnamed;

import android.os.Build;
import android.view.View;

/**
 * STAND-IN: AndroidX's content capture shims as ActionRunner kind 0 names them (an R8 bag):
 * enableContentCapture marks the view important for content capture (API 30 and later).
 */
public final class ScrollKt {
    private ScrollKt() {
    }

    public static void enableContentCapture(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
        }
    }
}
