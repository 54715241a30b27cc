package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/** STAND-IN: Crashlytics' CommonUtils.closeOrLog: closes, logging a failure with the message. */
public final class CloseHelper {
    private CloseHelper() {
    }

    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
