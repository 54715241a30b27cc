package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zalberio.completetrainerapps.fragments.LoginFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import navigation.EventBus;
import navigation.FragmentType;
import unnamed.apiserver.ApiServer;

/** The older version's (B's) e-mail sign-in: a code sent to the address, given back, and the user signed in. */
@RunWith(RobolectricTestRunner.class)
public class EmailSignInTest {

  private ApiServer server;

  @Before
  public void startServer() {
    server = new ApiServer(0).start().useForApp();
  }

  @After
  public void stopServer() {
    server.close();
    System.clearProperty(unnamed.ApiClient.BASE_URL_PROPERTY);
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
  }

  /** Lets the main thread run what the server's answers posted, until the condition holds. */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  @Test
  public void theCodeSentToTheAddressSignsTheUserIn() throws Exception {
    new App().attachContext(RuntimeEnvironment.getApplication());
    // The account of the address, named already.
    Map<String, Object> account = new HashMap<>();
    account.put("email", "ann@example.org");
    account.put("name", "Ann");
    App.instance.getRepository().api.createUser(account).execute();

    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.LOGIN, null);
    shadowOf(Looper.getMainLooper()).idle();
    LoginFragment login = (LoginFragment) activity.currentFragment;

    login.contentContainer.findViewById(2131362427).performClick();
    ((TextView) login.contentContainer.findViewById(2131362814)).setText("ann@example.org");
    login.contentContainer.findViewById(2131361957).performClick();
    waitFor(() -> server.emailCode("ann@example.org") != null && login.contentContainer.findViewById(2131362253).isShown());

    ((TextView) login.contentContainer.findViewById(2131362815)).setText(server.emailCode("ann@example.org"));
    login.contentContainer.findViewById(2131361941).performClick();
    waitFor(() -> App.instance.getRepository().user != null && !(activity.currentFragment instanceof LoginFragment));

    assertEquals("Ann", App.instance.getRepository().user.getName());
    assertNotNull(App.getStringPreference("apiUser", null));
  }
}
