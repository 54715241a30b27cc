/*
 * Checks the share screen for a custom program. The test puts a program with share code "K7Q2"
 * into the repository's in-memory map and opens the share screen with that program's UID. It then
 * checks that the code is shown, clicks the share button, and reads the text from the ACTION_SEND
 * intent wrapped in the chooser that the click starts.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import navigation.EventBus;
import navigation.FragmentType;
import programs.CustomProgramRepository;

/** The older version's (B's) share screen: a program's share code shown and sent. */
@RunWith(RobolectricTestRunner.class)
public class ShareCustomProgramTest {

  @After
  public void clearNavigation() {
    // The EventBus singleton keeps its host and stack between tests, so both are reset here.
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
  }

  @Test
  public void theProgramsShareCodeIsShownAndSent() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    CustomProgramRepository store = App.instance.getRepository();
    CustomProgram program = new CustomProgram();
    program.setUID("p1");
    program.setName("Scales");
    program.setShareUID("K7Q2");
    // The program is only put in the map and never saved, and the screen finds it by the UID "p1"
    // passed in the arguments below.
    store.getPrograms().put("p1", program);

    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    Bundle args = new Bundle();
    args.putString("customProgramUID", "p1");
    EventBus.getInstance().navigate(FragmentType.SHARE_CUSTOM_PROGRAM, args);
    shadowOf(Looper.getMainLooper()).idle();
    // The code's text view and the share button are looked up by numeric view ids.
    assertEquals("K7Q2", ((TextView) activity.findViewById(2131362050)).getText().toString());

    activity.findViewById(2131361956).performClick();
    // Robolectric records the started chooser intent without launching anything, so it can be read
    // back here.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    // This uses the typed getParcelableExtra overload to pull the wrapped send intent out of the
    // chooser.
    Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals("Join my custom program with the code K7Q2.", sent.getStringExtra(Intent.EXTRA_TEXT));
  }
}
