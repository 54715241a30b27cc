package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/**
 * STAND-IN for Google Play Billing's proxy activity that relays the store's external-offer (S)
 * and subscription-management (W) results; nothing starts it here, since no store flow runs.
 */
public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver S;
    public ResultReceiver W;
}
