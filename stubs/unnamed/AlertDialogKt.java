package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/**
 * STAND-IN: AndroidX's content capture shims as ActionRunner kind 0 names them (an R8 bag):
 * getSession is the view's content capture session (API 29 and later), null when it has none.
 */
public final class AlertDialogKt {
    private AlertDialogKt() {
    }

    public static ContentCaptureSession getSession(View view) {
        return Build.VERSION.SDK_INT >= 29 ? view.getContentCaptureSession() : null;
    }
}
