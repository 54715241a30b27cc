package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.fragments.MainFragment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import navigation.EventBus;
import navigation.FragmentType;
import programs.CustomProgramRepository;

/** The older version's (B's) join screen: a program joined on the server by its share code; an unknown code is refused. */
@RunWith(RobolectricTestRunner.class)
public class JoinCustomProgramTest extends ServerScreens {

  @Test
  public void aShareCodeJoinsItsProgramAndAnUnknownOneIsRefused() throws Exception {
    APIUser user = signedInUser("eve@example.org");
    CustomProgramRepository store = App.instance.getRepository();
    server.shareProgram("p9", "K7Q2");

    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.JOIN_CUSTOM_PROGRAM, null);
    shadowOf(Looper.getMainLooper()).idle();
    ((TextView) activity.findViewById(R.id.join_program_code_edit)).setText("ZZZZ");
    activity.findViewById(R.id.join_button).performClick();
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    assertEquals("Program not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

    ((TextView) activity.findViewById(R.id.join_program_code_edit)).setText("K7Q2");
    activity.findViewById(R.id.join_button).performClick();
    // Joined and synced; the program is not among the user's yet, so the screen goes back.
    waitFor(() -> activity.currentFragment instanceof MainFragment);
    assertEquals(1301, store.api.joinCustomProgram("K7Q2", user.getUID(), user.getSecret(), 0).execute().body().status);
  }
}
