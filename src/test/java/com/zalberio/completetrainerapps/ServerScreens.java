package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import navigation.EventBus;
import unnamed.apiserver.ApiServer;

/** What the tests of B's screens on the API server replacement share: the server, and waiting for its answers. */
public abstract class ServerScreens {

  protected ApiServer server;

  @Before
  public void startServer() {
    server = new ApiServer(0).start().useForApp();
  }

  @After
  public void stopServer() {
    server.close();
    leaderboard.LeaderboardManager.getInstance().clear(); // what was sent went with this server
    System.clearProperty(unnamed.ApiClient.BASE_URL_PROPERTY);
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
  }

  /** B's app started with a user the server made (for the e-mail address) signed in. */
  protected static com.zalberio.completetrainerapps.api.data.APIUser signedInUser(String email) throws java.io.IOException {
    new App().attachContext(org.robolectric.RuntimeEnvironment.getApplication());
    java.util.Map<String, Object> fields = new java.util.HashMap<>();
    fields.put("email", email);
    com.zalberio.completetrainerapps.api.data.APIUser user = App.instance.getRepository().api.createUser(fields).execute().body().data;
    App.instance.getRepository().setUser(user);
    return user;
  }

  /** The program kept in B's store; B's host started and the program's screen shown, once the sync the screen starts ended. */
  protected static CMRTActivity showProgramScreen(navigation.FragmentType type, com.zalberio.completetrainerapps.api.data.CustomProgram program) throws InterruptedException {
    programs.CustomProgramRepository store = App.instance.getRepository();
    store.getPrograms().put(program.getUID(), program);
    store.saveProgram(program.getUID(), false, false);
    CMRTActivity activity = org.robolectric.Robolectric.buildActivity(CMRTActivity.class).setup().get();
    android.os.Bundle args = new android.os.Bundle();
    args.putString("customProgramUID", program.getUID());
    EventBus.getInstance().navigate(type, args);
    shadowOf(Looper.getMainLooper()).idle();
    waitFor(() -> !store.syncInProgress);
    return activity;
  }

  /** Lets the main thread run what the server's answers posted, until the condition holds. */
  protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }
}
