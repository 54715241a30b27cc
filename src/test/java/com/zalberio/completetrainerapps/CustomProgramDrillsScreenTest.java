/*
 * Exercises a custom program's drill list shown through the inherited showProgramScreen, with the
 * signed-in user as the program's creator. The first test deletes a drill through its confirmation
 * dialog, checks that the program and the renumbered cards agree, then taps the remaining card and
 * reads the EventBus's top entry for the screen it opened. The second feeds insertDrill two
 * pending edits copied from the unknown program "gone" and checks that nothing is added. The third
 * stores scores for a program, selects the activity's reset-scores item and checks that both the
 * repository's map and the stored preference lose them.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.fragments.customtraining.CustomProgramDrillsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import clipboard.PendingEdit;
import navigation.EventBus;
import navigation.FragmentType;
import navigation.NavEntry;

/** The older version's (B's) drills of a custom program: listed as cards, one played, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class CustomProgramDrillsScreenTest extends ServerScreens {

  @Test
  public void theDrillsAreListedPlayedAndDeleted() throws Exception {
    APIUser user = signedInUser("eve@example.org");
    CustomProgram program = new CustomProgram();
    program.setUID("p1");
    program.setName("Scales");
    program.setCreator(user.getUID());
    program.setFreeToPlay(true);
    for (String uid : new String[] {"d1", "d2"}) {
      CustomProgramDrill drill = new CustomProgramDrill();
      drill.setUID(uid);
      drill.setCustomDrillString("31|clefs=2|notePositions_2=0,1,2,3,4");
      program.getDrills().add(drill);
    }
    CMRTActivity activity = showProgramScreen(FragmentType.CUSTOM_PROGRAM_DRILLS, program);
    CustomProgramDrillsFragment screen = (CustomProgramDrillsFragment) activity.currentFragment;
    assertEquals(2, screen.cardsLayout.getChildCount());
    assertEquals("Drill 2\u00A0", ((TextView) screen.cardsLayout.getChildAt(1).findViewById(R.id.cpdc_number)).getText().toString());

    // Deleted once confirmed: the program keeps the other drill.
    screen.cardsLayout.getChildAt(0).findViewById(R.id.cpdc_delete).performClick();
    // The dialog's positive button confirms; the drill stays until it is clicked.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idling runs whatever the confirmation posts, so the model and the cards are read after the
    // removal.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, program.getDrills().size());
    assertEquals("d2", program.getDrills().get(0).getUID());
    // The remaining drill d2 is renumbered from 2 to 1; the label ends in a no-break space.
    assertEquals("Drill 1\u00A0", ((TextView) screen.cardsLayout.getChildAt(0).findViewById(R.id.cpdc_number)).getText().toString());

    // The card starts its drill (through the configuration screens not seen yet).
    screen.cardsLayout.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The top navigation entry shows where the card leads without waiting for that screen to be
    // built.
    NavEntry top = EventBus.getInstance().top();
    assertEquals(FragmentType.DISPLAY_STYLE_CONFIGURATION, top.type);
    assertEquals("d2", top.args.getString("customProgramDrillUID"));
  }

  @Test
  public void aDrillOrDrillsCopiedFromAProgramSinceDeletedPasteNothing() throws Exception {
    APIUser user = signedInUser("eve@example.org");
    CustomProgram program = new CustomProgram();
    program.setUID("p1");
    program.setCreator(user.getUID());
    CustomProgramDrill drill = new CustomProgramDrill();
    drill.setUID("d1");
    drill.setCustomDrillString("31|clefs=2|notePositions_2=0,1,2,3,4");
    program.getDrills().add(drill);
    CMRTActivity activity = showProgramScreen(FragmentType.CUSTOM_PROGRAM_DRILLS, program);
    CustomProgramDrillsFragment screen = (CustomProgramDrillsFragment) activity.currentFragment;

    // This repository field is named programStore here, unlike programRepository on the chapters
    // screen; the first edit names drill d9 from program "gone".
    screen.programStore.pendingEdit = new PendingEdit(false, "gone", null, "d9", false, false);
    screen.insertDrill(null);
    // The second edit names no drill and sets its last flag instead.
    screen.programStore.pendingEdit = new PendingEdit(false, "gone", null, null, false, true);
    screen.insertDrill(null);
    // Idling first ensures that nothing posted by the two calls adds a drill after the counts are
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, program.getDrills().size());
    assertEquals(1, screen.cardsLayout.getChildCount());
  }

  @Test
  public void resetScoresIsConfirmedByItsYesAndTheStoredScoresAreGone() throws Exception {
    APIUser user = signedInUser("eve@example.org");
    CustomProgram program = new CustomProgram();
    program.setUID("p1");
    program.setCreator(user.getUID());
    programs.CustomProgramRepository store = App.instance.getRepository();
    store.getPrograms().put("p1", program);
    // getOrCreateScores adds a score record for p1 and saveProgram writes it with its second
    // argument true; both the map entry and the stored "customProgramScores_p1" preference must be
    // gone after the reset.
    store.getOrCreateScores("p1");
    store.saveProgram("p1", true, false);
    CMRTActivity activity = showProgramScreen(FragmentType.CUSTOM_PROGRAM_DRILLS, program);

    // The PopupMenu only supplies an empty Menu for the activity's onCreateOptionsMenu to fill, so
    // the reset item can be found and selected as if from the options panel.
    Menu menu = new PopupMenu(activity, activity.currentFragment.getView()).getMenu();
    activity.onCreateOptionsMenu(menu);
    activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.menu_reset_scores));
    android.widget.Button yes = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
    // The confirming button is labelled with the yes_with_exclamation string.
    assertEquals(activity.getString(R.string.yes_with_exclamation), yes.getText().toString());
    yes.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(store.getScores().get("p1"));
    assertNull(App.getStringPreference("customProgramScores_p1", null));
  }
}
