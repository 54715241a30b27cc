/*
 * Handler subclass whose constructors bind it to a given Looper, optionally with a
 * Handler.Callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper, byte b) {
        super(looper);
        // Each branch only calls Looper.getMainLooper and drops the result, so b leaves the
        // handler bound to looper.
        switch (b) {
            case 2:
                Looper.getMainLooper();
                break;
            case 3:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
