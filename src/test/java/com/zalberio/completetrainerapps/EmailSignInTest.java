/*
 * Runs the sign-in screen against the server that ServerScreens supplies. Each test creates its
 * accounts through the repository's API and then drives the login fragment's views by their
 * resource ids. Server answers are awaited with waitFor, which is given the state to reach, rather
 * than by idling the looper alone. One test signs in with a code sent by e-mail. Another loads an
 * avatar from the server's address over a picture picked by hand. The last backs out of two
 * external sign-ins.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.zalberio.completetrainerapps.fragments.LoginFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import navigation.EventBus;
import navigation.FragmentType;

/** The older version's (B's) e-mail sign-in: a code sent to the address, given back, and the user signed in. */
@RunWith(RobolectricTestRunner.class)
public class EmailSignInTest extends ServerScreens {

  @Test
  public void theCodeSentToTheAddressSignsTheUserIn() throws Exception {
    new App().attachContext(RuntimeEnvironment.getApplication());
    // The account of the address, named already.
    Map<String, Object> account = new HashMap<>();
    account.put("email", "ann@example.org");
    account.put("name", "Ann");
    // The account exists on the server before the activity starts, so sign-in reaches an account
    // that already has a name, and the name asserted at the end comes from it.
    App.instance.getRepository().api.createUser(account).execute();

    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.LOGIN, null);
    shadowOf(Looper.getMainLooper()).idle();
    LoginFragment login = (LoginFragment) activity.currentFragment;

    login.contentContainer.findViewById(2131362427).performClick();
    ((TextView) login.contentContainer.findViewById(2131362814)).setText("ann@example.org");
    login.contentContainer.findViewById(2131361957).performClick();
    // Both conditions are needed: the server must have issued a code for the address, and the code
    // entry view must be on screen before the code is typed into it.
    waitFor(() -> server.emailCode("ann@example.org") != null && login.contentContainer.findViewById(2131362253).isShown());

    ((TextView) login.contentContainer.findViewById(2131362815)).setText(server.emailCode("ann@example.org"));
    login.contentContainer.findViewById(2131361941).performClick();
    // The wait ends only when the repository holds a user and the login screen has been replaced.
    waitFor(() -> App.instance.getRepository().user != null && !(activity.currentFragment instanceof LoginFragment));

    assertEquals("Ann", App.instance.getRepository().user.getName());
    // A non-null apiUser preference shows that sign-in also wrote the account to preferences, not
    // only to the repository.
    assertNotNull(App.getStringPreference("apiUser", null));
  }

  @Test
  public void theAvatarAtTheAccountsAddressIsShownInPlaceOfOnePickedByHand() throws Exception {
    new App().attachContext(RuntimeEnvironment.getApplication());
    // An account whose picture the server keeps (a PNG's first bytes are enough to be kept).
    Map<String, Object> account = new HashMap<>();
    account.put("email", "bea@example.org");
    // The body returned by createUser carries the new user, whose UID and secret authorise the
    // updateUser call below.
    com.zalberio.completetrainerapps.api.data.APIUser user = App.instance.getRepository().api.createUser(account).execute().body().data;
    Map<String, Object> picture = new HashMap<>();
    picture.put("avatarData", java.util.Base64.getEncoder().encodeToString(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
    // The avatar URL comes back from the update, so the loader below fetches the same address the
    // server serves.
    String address = App.instance.getRepository().api.updateUser(picture, user.getUID(), user.getSecret()).execute().body().data.getAvatarUrl();

    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.LOGIN, null);
    shadowOf(Looper.getMainLooper()).idle();
    LoginFragment login = (LoginFragment) activity.currentFragment;
    // Marking a hand-picked avatar as shown sets up the case in which the downloaded avatar must
    // replace it; the assertions then check that this flag is cleared.
    login.manuallyPickedAvatarDisplayed = true;
    // The loader is created as an inner object of this login fragment, so it sets this fragment's
    // avatar flags.
    login.new LoadAvatarFromUrlAndDismissWaitingScreenThread(address).run();
    waitFor(() -> login.automaticAvatarDisplayed);
    assertTrue(login.automaticAvatarDownloaded);
    assertFalse(login.manuallyPickedAvatarDisplayed);
  }

  @Test
  public void appleAndFacebookSignInsBackedOutOfLeaveTheButtonsToUse() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.LOGIN, null);
    shadowOf(Looper.getMainLooper()).idle();
    LoginFragment login = (LoginFragment) activity.currentFragment;
    // Facebook's, then Apple's (its page's return without success is told as an error).
    for (int button : new int[]{2131362428, 2131362426}) {
      // The buttons are disabled before each tap, so the assertion shows that backing out turns
      // them on again rather than that they stayed enabled.
      login.setButtonsEnabled(false);
      login.contentContainer.findViewById(button).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(login.contentContainer.findViewById(button).isEnabled());
    }
    // Only the latest dialog is checked, which is the one left by the second button in the loop.
    assertEquals(activity.getString(2131952233), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
  }
}
