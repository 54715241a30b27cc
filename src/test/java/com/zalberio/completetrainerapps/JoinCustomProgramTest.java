/*
 * Runs sharing and joining a custom program against the ServerScreens server, with two signed-in
 * users in turn. The program is put straight into the repository's map, and its share screen is
 * waited on until a code is shown. The program is then removed, so the second user starts without
 * it. The join screen is first given a code that matches no program and must show "Program not
 * found". It is then given the real code and must land on the program's drills, with the program
 * stored under its UID and the shown code as its share UID.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.fragments.customtraining.CustomProgramDrillsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import navigation.EventBus;
import navigation.FragmentType;
import programs.CustomProgramRepository;

/** The older version's (B's) share and join screens: a program made here gets a share code, which another user joins it with; an unknown code is refused. */
@RunWith(RobolectricTestRunner.class)
public class JoinCustomProgramTest extends ServerScreens {

  @Test
  public void aProgramMadeHereIsSharedAndJoinedByItsCodeAndAnUnknownOneIsRefused() throws Exception {
    // Ann's program, made here: its share screen asks the server (through the sync) for its code.
    APIUser ann = signedInUser("ann@example.org");
    CustomProgramRepository store = App.instance.getRepository();
    CustomProgram program = new CustomProgram();
    // The joined program is later looked up as p1, so the server is expected to hand it back under
    // the same UID.
    program.setUID("p1");
    program.setName("Scales");
    program.setCreator(ann.getUID());
    store.getPrograms().put("p1", program);
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    Bundle args = new Bundle();
    args.putString("customProgramUID", "p1");
    EventBus.getInstance().navigate(FragmentType.SHARE_CUSTOM_PROGRAM, args);
    shadowOf(Looper.getMainLooper()).idle();
    TextView shown = activity.findViewById(2131362050);
    // The code arrives after a server round trip, so the test waits for non-empty text rather than
    // idling.
    waitFor(() -> shown.getText().length() > 0);
    String code = shown.getText().toString();

    // Bea, on her own device (without Ann's programs), joins it with the code.
    store.removeProgram("p1", true, false);
    signedInUser("bea@example.org");
    // The repository is fetched again after the second sign-in, because the assertions below read
    // the programs from it.
    store = App.instance.getRepository();
    activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.JOIN_CUSTOM_PROGRAM, null);
    shadowOf(Looper.getMainLooper()).idle();
    ((TextView) activity.findViewById(R.id.join_program_code_edit)).setText("ZZZZ");
    activity.findViewById(R.id.join_button).performClick();
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    assertEquals("Program not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    // Dismissing this dialog means the last check is about whatever the join shows later, not this
    // refusal.
    ShadowAlertDialog.getLatestAlertDialog().dismiss();

    ((TextView) activity.findViewById(R.id.join_program_code_edit)).setText(code);
    activity.findViewById(R.id.join_button).performClick();
    CMRTActivity joining = activity;
    waitFor(() -> joining.currentFragment instanceof CustomProgramDrillsFragment);
    assertEquals("Scales", store.getPrograms().get("p1").getName());
    assertEquals(code, store.getPrograms().get("p1").getShareUID());
    // The latest dialog, whatever the join showed while it worked, must be closed once the drills
    // screen is up.
    assertFalse(android.app.Dialog.class.cast(org.robolectric.shadows.ShadowDialog.getLatestDialog()).isShowing());
  }
}
