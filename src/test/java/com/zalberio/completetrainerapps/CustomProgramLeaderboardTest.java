/*
 * Checks a custom program's leaderboard against scores put straight into the test server that the
 * base class ServerScreens provides. A second user is created through the repository's API so that
 * two players can be ranked. The screens load scores in the background, so each test polls with
 * waitFor until the fragment's scores field is set, or replaced by a new object, before reading
 * rows. The first test checks the ranking, the bold row of the signed-in player and one player's
 * scores for each drill; the second test checks that the options-menu refresh asks the server
 * again.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.fragments.customtraining.CustomProgramLeaderboardFragment;
import com.zalberio.completetrainerapps.fragments.customtraining.CustomProgramUserProfileContainerFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.FragmentType;

/** The older version's (B's) leaderboard of a custom program: its players ranked by the server, one player's scores by drill. */
@RunWith(RobolectricTestRunner.class)
public class CustomProgramLeaderboardTest extends ServerScreens {

  /**
   * Reads the text of the TextView with the given id inside a card.
   */
  private static String text(View card, int id) {
    return ((TextView) card.findViewById(id)).getText().toString();
  }

  @Test
  public void thePlayersAreRankedAndANameOpensThatPlayersScores() throws Exception {
    APIUser me = signedInUser("eve@example.org");
    Map<String, Object> fields = new HashMap<>();
    fields.put("email", "bob@example.org");
    fields.put("name", "Bob");
    // execute() runs the call on the test thread, so the second user exists on the server before
    // scores are put for them.
    APIUser bob = App.instance.getRepository().api.createUser(fields).execute().body().data;
    CustomProgram program = new CustomProgram();
    program.setUID("p1");
    program.setName("Scales");
    program.setCreator(me.getUID());
    for (String uid : new String[] {"d1", "d2"}) {
      CustomProgramDrill drill = new CustomProgramDrill();
      drill.setUID(uid);
      drill.setCustomDrillString("31|clefs=2|notePositions_2=0,1,2,3,4");
      program.getDrills().add(drill);
    }
    // Scores placed on the server: the signed-in user has 300 on d1, the second user 500 on d1 and
    // 200 on d2.
    server.putProgramScore("p1", null, "d1", me.getUID(), 300, 2);
    server.putProgramScore("p1", null, "d1", bob.getUID(), 500, 3);
    server.putProgramScore("p1", null, "d2", bob.getUID(), 200, 1);

    CMRTActivity activity = showProgramScreen(FragmentType.CUSTOM_PROGRAM_LEADERBOARD, program);
    CustomProgramLeaderboardFragment board = (CustomProgramLeaderboardFragment) activity.currentFragment;
    waitFor(() -> board.scores != null);
    LinearLayout rows = board.rootView.findViewById(R.id.rows);
    // Players are read from index 1: the second user's 500 + 200 = 700 comes before the signed-in
    // user's 300.
    assertEquals(3, rows.getChildCount());
    assertEquals("Bob", text(rows.getChildAt(1), R.id.card_name));
    assertEquals("700", text(rows.getChildAt(1), R.id.card_score));
    assertEquals("300", text(rows.getChildAt(2), R.id.card_score));
    // The signed-in player's own row is in bold.
    assertEquals(Typeface.BOLD, ((TextView) rows.getChildAt(2).findViewById(R.id.card_score)).getTypeface().getStyle());

    // Bob's name: his best score on each of the program's drills.
    rows.getChildAt(1).findViewById(R.id.card_name).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    CustomProgramUserProfileContainerFragment profile = (CustomProgramUserProfileContainerFragment) activity.currentFragment;
    waitFor(() -> profile.userScores != null);
    LinearLayout drills = profile.rootView.findViewById(R.id.rows);
    // Player rows start at index 1 here as well: d1 with 500, then "Drill 2" with 200.
    assertEquals(3, drills.getChildCount());
    assertEquals("Drill 2", text(drills.getChildAt(2), R.id.card_name));
    assertEquals("500", text(drills.getChildAt(1), R.id.card_score));
    assertEquals("200", text(drills.getChildAt(2), R.id.card_score));
  }

  @Test
  public void theActivitysMenuRefreshLoadsTheScoresAgain() throws Exception {
    APIUser me = signedInUser("eve@example.org");
    CustomProgram program = new CustomProgram();
    program.setUID("p1");
    program.setCreator(me.getUID());
    CustomProgramDrill drill = new CustomProgramDrill();
    drill.setUID("d1");
    drill.setCustomDrillString("31|clefs=2|notePositions_2=0,1,2,3,4");
    program.getDrills().add(drill);
    server.putProgramScore("p1", null, "d1", me.getUID(), 300, 2);
    CMRTActivity activity = showProgramScreen(FragmentType.CUSTOM_PROGRAM_LEADERBOARD, program);
    CustomProgramLeaderboardFragment board = (CustomProgramLeaderboardFragment) activity.currentFragment;
    waitFor(() -> board.scores != null);
    // Keeping the first object lets the wait below notice a new load by identity rather than by
    // content.
    Object first = board.scores;

    // The screen's refresh, taken from the activity's options menu, asks the server again.
    server.putProgramScore("p1", null, "d1", me.getUID(), 450, 3);
    Menu menu = new PopupMenu(activity, board.rootView).getMenu();
    activity.onCreateOptionsMenu(menu);
    // The menu is built and then prepared, in the framework's order, before the refresh item's
    // visibility is read.
    activity.onPrepareOptionsMenu(menu);
    MenuItem refresh = menu.findItem(R.id.refresh);
    assertTrue(refresh.isVisible());
    // A true result means the activity handled the item rather than leaving it to the default
    // handling.
    assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, refresh));
    waitFor(() -> board.scores != first);
    LinearLayout rows = board.rootView.findViewById(R.id.rows);
    // The row now shows 450, the score put on the server after the first load.
    assertEquals("450", text(rows.getChildAt(1), R.id.card_score));
  }
}
