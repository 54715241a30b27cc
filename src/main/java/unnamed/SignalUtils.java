/*
 * Reports whether a cancellation signal has been cancelled, and logs when it has or when there is
 * none.
 */
package unnamed;

import android.os.CancellationSignal;
import android.util.Log;

public final class SignalUtils {
    /**
     * A null signal counts as not cancelled.
     */
    public static boolean isCancelled(CancellationSignal cancellationSignal) {
        if (cancellationSignal != null) {
            if (cancellationSignal.isCanceled()) {
                Log.i("PlayServicesImpl", "the flow has been canceled");
                return true;
            }
            return false;
        }
        Log.i("PlayServicesImpl", "No cancellationSignal found");
        return false;
    }
}
