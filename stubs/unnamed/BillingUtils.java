package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * STAND-IN for Google Play Billing's helpers: the result carried by a billing activity's answer
 * Intent, and warning logs.
 */
public final class BillingUtils {
    public static final int DEFAULT_CODE = 6;

    private BillingUtils() {
    }

    /**
     * The response code and debug message of the Intent's extras; an Intent without extras is an
     * error (code 6).
     */
    public static BillingResult extractResult(Intent data, String tag) {
        BillingResult result = new BillingResult();
        Bundle extras = data != null ? data.getExtras() : null;
        if (extras == null) {
            logWarning(tag, "Unexpected null bundle received!");
            result.responseCode = DEFAULT_CODE;
            result.debugMessage = "An internal error occurred.";
            return result;
        }
        result.responseCode = extras.getInt("RESPONSE_CODE", DEFAULT_CODE);
        String message = extras.getString("DEBUG_MESSAGE");
        result.debugMessage = message != null ? message : "";
        return result;
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
