/*
 * Fills in the custom-program form on the host activity and submits it twice. The first submit,
 * with the name left blank, must set the length error on the name field, store no program and keep
 * the form open. After a name is typed, a color is picked and the scoring option is toggled, the
 * second submit must store exactly one program with those values and the signed-in user as
 * creator. That submit must also add the new UID to the "customPrograms" preference and leave the
 * host on the main screen.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.fragments.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import navigation.EventBus;
import navigation.FragmentType;
import programs.CustomProgramRepository;

/** The older version's (B's) custom program form: a new program made from it, kept among the user's programs. */
@RunWith(RobolectricTestRunner.class)
public class CustomProgramFormTest extends ServerScreens {

  @Test
  public void aNewProgramIsMadeFromTheForm() throws Exception {
    APIUser user = signedInUser("eve@example.org");
    CustomProgramRepository store = App.instance.getRepository();
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.CUSTOM_PROGRAM, null);
    // Idling lets the navigation to the form land before its views are looked up on the activity.
    shadowOf(Looper.getMainLooper()).idle();
    // The program's picture, the app's by default (the drawable looked up as "chooser_app").
    assertNotNull(((ImageView) activity.findViewById(R.id.customprogram_image)).getDrawable());

    // A blank name is refused with its message; nothing is made and the form stays.
    activity.findViewById(R.id.customprogram_footer_done).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The refusal is shown as the name field's error text, read here with getError.
    assertEquals(activity.getString(R.string.custom_program_name_length_error),
        ((TextView) activity.findViewById(R.id.customprogram_details_name)).getError().toString());
    assertEquals(0, store.getPrograms().size());

    ((TextView) activity.findViewById(R.id.customprogram_details_name)).setText("Scales");
    // The fourth color button gives the program color 4.
    activity.findViewById(R.id.customprogram_color4).performClick();
    // Scoring starts on; one click on this option turns it off, which is why isScoringEnabled is
    // false below.
    activity.findViewById(R.id.customprogram_options_scoring).performClick();
    activity.findViewById(R.id.customprogram_footer_done).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, store.getPrograms().size());
    CustomProgram program = store.getPrograms().values().iterator().next();
    assertEquals("Scales", program.getName());
    assertEquals(4, program.getColor());
    assertFalse(program.isScoringEnabled());
    assertEquals(user.getUID(), program.getCreator());
    // With one program the stored list reads "0|" and its UID; the list tests show that further
    // UIDs are added after more bars.
    assertEquals("0|" + program.getUID(), App.getStringPreference("customPrograms", ""));
    // The form is left.
    assertEquals(MainFragment.class, activity.currentFragment.getClass());
  }
}
