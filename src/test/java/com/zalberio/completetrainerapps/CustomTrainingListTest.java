/*
 * Drives the custom-training list on the host activity against the test server that the base class
 * ServerScreens provides. Programs are put straight into the repository and saved, then openList
 * navigates to the list and waits for the sync that opening starts before any card is read. Card 0
 * is the fixed quick custom drills entry, so programs start at index 1, and their order is stored
 * in the "customPrograms" preference as "0|" followed by UIDs. The tests cover moving and deleting
 * in edit mode, deleted and left programs staying away after a later sync, and a program marked
 * for deletion being removed from the server.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.fragments.customtraining.CustomTrainingFragment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import navigation.EventBus;
import navigation.FragmentType;
import programs.CustomProgramRepository;

/** The older version's (B's) custom-training list: the user's programs as cards, moved and deleted in its edit mode. */
@RunWith(RobolectricTestRunner.class)
public class CustomTrainingListTest extends ServerScreens {

  @Test
  public void programsAreListedAndMovedOrDeletedInTheEditMode() throws Exception {
    APIUser user = signedInUser("eve@example.org");
    CustomProgramRepository store = App.instance.getRepository();
    addProgram(store, "p1", "Scales", user.getUID());
    // Adding 1 to the user's UID gives a creator that is not the user, so p2 counts as another
    // user's program.
    addProgram(store, "p2", "Intervals", user.getUID() + 1);

    CustomTrainingFragment list = openList(store);
    LinearLayout cards = list.mainContainer;
    assertEquals("Quick custom drills", title(cards, 0));
    assertEquals("Scales", title(cards, 1));
    assertEquals("Intervals", title(cards, 2));
    // The user's own program can be edited or deleted; another's only left.
    assertEquals(View.VISIBLE, cards.getChildAt(1).findViewById(R.id.custom_drill_card_on_tap_remove_program_button).getVisibility());
    // Another user's program shows only the leave button.
    assertEquals(View.VISIBLE, cards.getChildAt(2).findViewById(R.id.custom_drill_card_on_tap_leave_art_program_button).getVisibility());

    // A long click turns on edit mode, which the move button below relies on.
    cards.getChildAt(1).performLongClick();
    assertTrue(list.inEditMode);
    // Moving p1 down swaps it with p2 on screen and in the stored order, giving "0|p2|p1".
    cards.getChildAt(1).findViewById(R.id.custom_drill_card_on_tap_move_down_program_button).performClick();
    assertEquals("Intervals", title(cards, 1));
    assertEquals("0|p2|p1", App.getStringPreference("customPrograms", ""));

    // After the move p1 is at index 2, so that card's remove button deletes p1.
    cards.getChildAt(2).findViewById(R.id.custom_drill_card_on_tap_remove_program_button).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Only the quick drills card and p2 remain.
    assertEquals(2, cards.getChildCount());
    assertFalse(store.getPrograms().containsKey("p1"));
    assertEquals("0|p2", App.getStringPreference("customPrograms", ""));
  }

  @Test
  public void deletedAndLeftProgramsStayGoneAfterTheNextSync() throws Exception {
    APIUser user = signedInUser("eve@example.org");
    CustomProgramRepository store = App.instance.getRepository();
    addProgram(store, "p1", "Scales", user.getUID());
    // p2: another user's program on the server, which the user joined.
    java.util.Map<String, Object> fields = new java.util.HashMap<>();
    fields.put("email", "ann@example.org");
    // The second user has to exist on the server before p2 can be sent as their program.
    APIUser other = store.api.createUser(fields).execute().body().data;
    CustomProgram joined = new CustomProgram();
    joined.setUID("p2");
    joined.setName("Intervals");
    joined.setCreator(other.getUID());
    java.util.Map<String, String> body = new java.util.HashMap<>();
    body.put("uid", "p2");
    // p2 is serialized with the repository's own adapter and sent under the second user's UID and
    // secret, so the server holds it as theirs.
    body.put("program", store.jsonAdapter.toJson(joined));
    store.api.sendProgram(body, other.getUID(), other.getSecret()).execute();
    // The signed-in user joins p2 on the server and also keeps a local copy below.
    server.addProgramMember("p2", user.getUID());
    addProgram(store, "p2", "Intervals", other.getUID());

    CustomTrainingFragment list = openList(store);
    LinearLayout cards = list.mainContainer;
    // The opening sync sent p1 (it took a share code) and brought p2 as the server has it.
    assertTrue(store.getPrograms().get("p1").getShareUID() != null);
    assertTrue(store.getPrograms().get("p2").getShareUID() != null);
    assertEquals("Intervals", title(cards, 2));

    // Card 1 is p1, deleted in edit mode; once it is gone, p2 moves up to index 1 and is left
    // through its own button.
    cards.getChildAt(1).performLongClick();
    cards.getChildAt(1).findViewById(R.id.custom_drill_card_on_tap_remove_program_button).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    cards.getChildAt(1).findViewById(R.id.custom_drill_card_on_tap_leave_art_program_button).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Only the quick drills card remains.
    assertEquals(1, cards.getChildCount());

    // A further sync, polled until it ends, must bring back neither program, and the server must
    // list none for the user.
    store.sync(1, null);
    waitFor(() -> !store.syncInProgress);
    assertFalse(store.getPrograms().containsKey("p1"));
    assertFalse(store.getPrograms().containsKey("p2"));
    assertTrue(store.api.getPrograms(user.getUID(), user.getSecret()).execute().body().data.isEmpty());
  }

  @Test
  public void aProgramDeletedOnItsScreenIsDroppedByTheServerWithTheNextSync() throws Exception {
    APIUser user = signedInUser("eve@example.org");
    CustomProgramRepository store = App.instance.getRepository();
    addProgram(store, "p1", "Scales", user.getUID());
    // The first sync puts p1 on the server, so the user has one program there before the deletion.
    store.sync(1, null);
    waitFor(() -> !store.syncInProgress);
    assertEquals(1, store.api.getPrograms(user.getUID(), user.getSecret()).execute().body().data.size());

    // As B's program screens delete it: marked, kept, the change committed.
    store.getPrograms().get("p1").markForDeletion();
    store.save("p1", false, false);
    // markChanged comes after the marked program is saved; the next sync must then leave the
    // server with no program for the user.
    store.markChanged();
    store.sync(1, null);
    waitFor(() -> !store.syncInProgress);
    assertTrue(store.api.getPrograms(user.getUID(), user.getSecret()).execute().body().data.isEmpty());
  }

  /** B's host opened on the custom-training list, its opening sync over. */
  private static CustomTrainingFragment openList(CustomProgramRepository store) throws Exception {
    // Builds the host activity and navigates straight to the list instead of clicking through
    // home.
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.CUSTOM_TRAINING, null);
    shadowOf(Looper.getMainLooper()).idle();
    // Polling until syncInProgress is false makes the cards and stored programs reflect the
    // opening sync.
    waitFor(() -> !store.syncInProgress);
    return (CustomTrainingFragment) activity.currentFragment;
  }

  /**
   * Puts a program into the repository's map and saves it, so it is in the stored list before the
   * list screen opens.
   */
  private static void addProgram(CustomProgramRepository store, String uid, String name, int creator) {
    CustomProgram program = new CustomProgram();
    program.setUID(uid);
    program.setName(name);
    program.setCreator(creator);
    store.getPrograms().put(uid, program);
    store.saveProgram(uid, false, false);
  }

  /**
   * Reads the title text of the card at the given index.
   */
  private static String title(LinearLayout cards, int index) {
    return ((TextView) cards.getChildAt(index).findViewById(R.id.custom_drill_title)).getText().toString();
  }
}
