package unnamed;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties the licence manager to CMRTActivity's lifecycle: on each resume the store's purchases are
 * asked for again (a purchase may have been made or refunded meanwhile); when the activity is
 * destroyed the manager lets it go.
 */
public final class LicenseLifecycleObserver implements DefaultLifecycleObserver {
    public final LicenseManager licenseManager;
    public final Activity activity;

    public LicenseLifecycleObserver(LicenseManager licenseManager, Activity activity) {
        this.licenseManager = licenseManager;
        this.activity = activity;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        ActivityBinder billingClient = licenseManager.billingClient;
        if (billingClient != null) {
            billingClient.refresh();
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        if (licenseManager.activity == activity) {
            licenseManager.activity = null;
        }
    }
}
