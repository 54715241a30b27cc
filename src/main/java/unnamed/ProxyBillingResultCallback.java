/*
 * Handles the result of an activity launched from ProxyBillingActivityV2 for the billing library.
 * The billing response code is read from the returned intent and sent, with the intent's extras,
 * to one of the activity's result receivers. Kind 0 reports to receiver S for an external offer
 * dialog; any other kind reports to W for subscription management. Non-OK outcomes are logged, and
 * the proxy activity finishes on every path.
 */
package unnamed;

import android.content.Intent;
import android.os.ResultReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;
import androidx.activity.result.ActivityResult;

public final class ProxyBillingResultCallback implements ResultCallback {
    public final ProxyBillingActivityV2 activity;

    public final byte kind;

    public ProxyBillingResultCallback(ProxyBillingActivityV2 activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object returnValue) {
        byte kind = this.kind;
        ProxyBillingActivityV2 activity = this.activity;
        ActivityResult result = (ActivityResult) returnValue;

        switch (kind) {
        case 0: {
            Intent data = result.data;
            // The data intent may be null, in which case null extras are sent along with the
            // extracted code.
            int responseCode = BillingUtils.extractResult(data, "ProxyBillingActivityV2").responseCode;
            ResultReceiver receiver = activity.S;
            // A missing receiver skips the send, but the result is still logged and the activity
            // still finishes.
            if (receiver != null) {
                receiver.send(responseCode, data != null ? data.getExtras() : null);
            }

            int resultCode = result.resultCode;
            // -1 is Activity.RESULT_OK
            if (resultCode != -1 || responseCode != 0) {
                String message = "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode;
                BillingUtils.logWarning("ProxyBillingActivityV2", message);
            }

            activity.finish();
            return;
        }

        // Same steps as kind 0, but reporting to receiver W with the subscription-management log
        // message.
        default:
            Intent data = result.data;
            int responseCode = BillingUtils.extractResult(data, "ProxyBillingActivityV2").responseCode;
            ResultReceiver receiver = activity.W;
            if (receiver != null) {
                receiver.send(responseCode, data != null ? data.getExtras() : null);
            }

            int resultCode = result.resultCode;
            if (resultCode != -1 || responseCode != 0) {
                String message = "Subscription management action finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode;
                BillingUtils.logWarning("ProxyBillingActivityV2", message);
            }

            activity.finish();
        }
    }
}
