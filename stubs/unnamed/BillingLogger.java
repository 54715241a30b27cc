package unnamed;

import android.util.Log;

/** STAND-IN: the billing client's own event log (see BillingConnection): events go to the Android log only. */
public final class BillingLogger {
    public final void recordEvent(int event) {
        Log.d("BillingClient", "event " + event);
    }

    public final void recordFailure(int reason, BillingResult result) {
        Log.w("BillingClient", "failure " + reason + ": " + result.responseCode + " " + result.debugMessage);
    }
}
