/*
 * Exercises the application-wide container under Robolectric. Settings read through
 * AppContainer.getShared() start at their defaults. Values written with PreferenceStore.set
 * survive replacing AppContainer.shared. Keyed score entries land in the secure preferences file.
 * The licence unlocks only while the billing connection reports a purchased unlock, and because
 * the store answers from another thread, settle runs after each connect or refresh before licence
 * state is checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app container as the manifest's application makes it: settings kept in the preferences
 * files, and the licence gate a drill is checked against (AppHelper.launchDrill reads
 * getLicenseManager().isUnlocked()).
 */
@RunWith(RobolectricTestRunner.class)
public class AppContainerTest {

    @After
    public void emptyTheStore() {
        // BillingConnection keeps its purchases statically, so without this a purchase added in
        // one test would unlock the licence in the next.
        BillingConnection.clearPurchases();
    }

    @Test
    public void settingsKeepTheirDefaultsUntilChangedAndAChangeOutlivesTheContainer() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof TrainerApplication);
        Settings2 settings = AppContainer.getShared().getSettings();
        assertEquals(100, settings.textSize.get());
        assertTrue(settings.isSoundEnabled());

        PreferenceStore.set(PreferenceKeys.textSize, new Object[0], null, 120, 10);
        PreferenceStore.set(Settings2.PreferenceDefaults.soundEnabled, new Object[0], null, false, 10);

        // Replacing the shared instance makes a new container read the settings back from the
        // preferences files instead of from the first container's memory.
        AppContainer.shared = new AppContainer(application);
        Settings2 again = AppContainer.getShared().getSettings();
        assertEquals(120, again.textSize.get());
        assertFalse(again.isSoundEnabled());
    }

    @Test
    public void aKeyFamilyStoresEachArgumentUnderItsOwnKeyInTheSecureFile() {
        PreferenceStore score = PreferenceKeys.scoreByDrill;
        // The argument array picks the key: 10101 stores under "10101_score", so another argument
        // such as 10102 has no entry.
        PreferenceStore.set(score, new Object[]{10101}, null, 7, 10);

        assertEquals(7, PreferenceStore.get(score, new Object[]{10101}, null, 6));
        // An absent entry reads as 0 from get but as null from getOrNull, which separates "never
        // stored" from a stored zero.
        assertEquals(0, PreferenceStore.get(score, new Object[]{10102}, null, 6));
        assertNull(PreferenceStore.getOrNull(score, new Object[]{10102}, null, 6));
        assertTrue(score.matches("10101_score"));
        assertFalse(score.matches("10101_score_lastUpdated"));
        assertEquals(7, AppContainer.getShared().secureSharedPreferences.getInt("10101_score", 0));
        assertFalse(AppContainer.getShared().sharedPreferences.contains("10101_score"));

        // Setting null removes the entry, after which get falls back to 0 again.
        PreferenceStore.set(score, new Object[]{10101}, null, null, 10);
        assertEquals(0, PreferenceStore.get(score, new Object[]{10101}, null, 6));
    }

    @Test
    public void drillsStayLockedUntilTheStoreReportsTheFullUnlockAsPurchased() {
        LicenseManager licence = AppContainer.getShared().getLicenseManager();
        licence.initBillingClient();
        ActivityBinder billing = licence.billingClient;
        billing.connect();
        // The connection and its first query complete off the main thread, so checking before both
        // settle would not test the store's answer.
        settle(() -> billing.connected && !billing.queryInProgress);
        assertFalse(licence.isUnlocked());

        // A pending purchase does not unlock.
        BillingConnection.addPurchase(new PurchaseRecord("inapp", "full_app_unlock_cmrt", 2, "pending-token"));
        // Each refresh starts a new query, so the test waits for queryInProgress to drop before
        // reading the result.
        billing.refresh();
        settle(() -> !billing.queryInProgress);
        assertFalse(licence.isUnlocked());
        assertTrue(billing.pendingPurchases.containsKey("full_app_unlock_cmrt"));

        BillingConnection.clearPurchases();
        // State 1 with a token is the record that unlocks; the state 2 record above only landed in
        // pendingPurchases.
        BillingConnection.addPurchase(new PurchaseRecord("inapp", "full_app_unlock_cmrt", 1, "token"));
        billing.refresh();
        settle(() -> !billing.queryInProgress);
        assertTrue(licence.isUnlocked());

        // Once the store no longer reports it (refunded), the drills lock again.
        BillingConnection.clearPurchases();
        billing.refresh();
        settle(() -> !billing.queryInProgress);
        assertFalse(licence.isUnlocked());
    }

    /** Runs the main looper until the store's answers (from its worker thread) are handled. */
    private static void settle(BooleanSupplier done) {
        // At most 200 rounds of idle plus a 10 ms sleep, about two seconds; on timeout it returns
        // quietly and leaves the next assertion to fail.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting instead of swallowing the
                // interruption.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
