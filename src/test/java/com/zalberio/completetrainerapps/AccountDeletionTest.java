/*
 * Drives the older version's account screen against server API calls. Each test signs a user in,
 * builds the activity and has the event bus open the account screen. It then idles the main looper
 * so the navigation runs, and waits for the repository's sync to end before reading the name
 * shown.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;

import com.zalberio.completetrainerapps.api.API;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.fragments.MainFragment;
import com.zalberio.completetrainerapps.fragments.MyAccountFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import navigation.EventBus;
import navigation.FragmentType;

/** The older version's (B's) account screen: the account deleted on the server, the user signed out. */
@RunWith(RobolectricTestRunner.class)
public class AccountDeletionTest extends ServerScreens {

  @Test
  public void aConfirmedDeletionRemovesTheAccountAndSignsOut() throws Exception {
    // Attaches a new App to the test application before App.instance is read below.
    new App().attachContext(RuntimeEnvironment.getApplication());
    API api = App.instance.getRepository().api;
    Map<String, Object> fields = new HashMap<>();
    fields.put("email", "eve@example.org");
    fields.put("name", "Eve");
    // The user is created through the API itself, so the later deletion and status check concern
    // an account the server knows.
    APIUser user = api.createUser(fields).execute().body().data;
    // Stored as the repository's user, which the wait after deletion expects to become null.
    App.instance.getRepository().setUser(user);

    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.MY_ACCOUNT, null);
    // Idling the main looper runs the navigation, so currentFragment is the account screen by the
    // time of the cast.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    MyAccountFragment account = (MyAccountFragment) activity.currentFragment;
    // Waiting until syncInProgress is false keeps the name check from reading the field mid-sync.
    waitFor(() -> !App.instance.getRepository().syncInProgress);
    assertEquals("Eve", account.nameText.getText().toString());

    account.deleteAccountButton.performClick();
    // The delete button raises a dialog; clicking its positive button is what confirms the
    // deletion.
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Both conditions are waited on together: the user is cleared and the screen has gone back to
    // the main fragment.
    waitFor(() -> App.instance.getRepository().user == null && activity.currentFragment instanceof MainFragment);

    // The signed-in user must also be gone from the stored preferences, not only from the
    // repository.
    assertNull(App.getStringPreference("apiUser", null));
    // The server no longer knows the account (no such user).
    assertEquals(1201, api.getUser(user.getUID(), user.getSecret()).execute().body().status);
  }

  @Test
  public void anAccountWithNoNameShowsItsEmailsName() throws Exception {
    signedInUser("ann.lee@example.org");
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.MY_ACCOUNT, null);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    MyAccountFragment account = (MyAccountFragment) activity.currentFragment;
    waitFor(() -> !App.instance.getRepository().syncInProgress);
    assertEquals("ann", account.nameText.getText().toString());
  }
}
