package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberio.completetrainerapps.api.API;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.fragments.LeaderboardFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import navigation.EventBus;
import navigation.FragmentType;

/** The older version's (B's) leaderboard: a page of the places the server ranks from the scores sent to it. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardPageTest extends ServerScreens {

  /** A user of the server who sent the score on arcade level 3's board, and as their total (node1 0). */
  private static void scoreOf(API api, String name, int score) throws Exception {
    Map<String, Object> fields = new HashMap<>();
    fields.put("email", name + "@example.org");
    fields.put("name", name);
    APIUser user = api.createUser(fields).execute().body().data;
    Map<String, Object> place = new HashMap<>();
    place.put("node0", 5);
    place.put("node1", 3);
    place.put("node2", 0);
    place.put("node3", 0);
    place.put("score", score);
    Map<String, Object> total = new HashMap<>(place);
    total.put("node1", 0);
    api.uploadScores(java.util.Arrays.asList(place, total), user.getUID(), user.getSecret()).execute();
  }

  /** The leaderboards list's Total score row (mode 5, node1 0) tapped; its board, once its first page came. */
  private static LeaderboardFragment openTotalScoreBoard(CMRTActivity activity) throws InterruptedException {
    EventBus.getInstance().navigate(FragmentType.LEADERBOARDS, null);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    ((com.zalberio.completetrainerapps.fragments.BaseFragment) activity.currentFragment).rootView.findViewById(R.id.total_score_row).performClick();
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    LeaderboardFragment board = (LeaderboardFragment) activity.currentFragment;
    waitFor(() -> !board.loadedPages.isEmpty());
    return board;
  }

  @Test
  public void theBestThreeLeadAndTheOthersFollow() throws Exception {
    APIUser me = signedInUser("me@example.org");
    API api = App.instance.getRepository().api;
    scoreOf(api, "Ann", 700);
    scoreOf(api, "Bob", 900);
    scoreOf(api, "Cid", 500);
    scoreOf(api, "Dee", 800);
    // The signed-in player's arcade run on level 3, kept as the drill keeps it (on B's worker), reaches the board.
    drilldata.DrillStats run = new drilldata.DrillStats();
    run.score = 600;
    drilldata.StoreStatsTask kept = new drilldata.StoreStatsTask(0);
    kept.drillNumber = 3;
    kept.stats = run;
    core.TaskQueue.getInstance().run("ArcadeDrill.storeStats", false, kept);
    waitFor(() -> {
      try {
        return api.getLeaderboardEntry(me.getUID(), 5, 3, 0, 0, 1).execute().body().status == 0;
      } catch (java.io.IOException e) {
        return false;
      }
    });

    // Level 3's row of the leaderboards: its score spans the row over the label.
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.LEADERBOARDS, null);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    ArrayList<View> labels = new ArrayList<>();
    activity.findViewById(R.id.total_score_row).getRootView().findViewsWithText(labels, "Level 3", View.FIND_VIEWS_WITH_TEXT);
    ((ViewGroup) labels.get(0).getParent()).getChildAt(1).performClick();
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    LeaderboardFragment leaderboard = (LeaderboardFragment) activity.currentFragment;
    waitFor(() -> !leaderboard.loadedPages.isEmpty());

    assertTrue(leaderboard.endReached);
    assertEquals("900", ((TextView) activity.findViewById(R.id.first_place_1st_score)).getText().toString());
    assertEquals("Bob", ((TextView) activity.findViewById(R.id.first_place_1st_name_school)).getText().toString());
    assertEquals("Dee", ((TextView) activity.findViewById(R.id.first_place_2nd_name_school)).getText().toString());
    assertEquals("Ann", ((TextView) activity.findViewById(R.id.first_place_3rd_name_school)).getText().toString());
    // The fourth place, the player's own 600, leads the list; Cid follows.
    assertEquals(2, leaderboard.entries.size());
    assertEquals("4", ((TextView) activity.findViewById(R.id.leaderboard_row_rank)).getText().toString());
    assertEquals("600", ((TextView) activity.findViewById(R.id.leaderboard_row_score)).getText().toString());
    assertEquals("Cid", leaderboard.entries.get(1).userName);
    // The player, whose server account takes part in the leaderboards, sees their own place above the list, not the switch.
    assertTrue(activity.findViewById(R.id.score_available_container).isShown());
    assertEquals("600", ((TextView) activity.findViewById(R.id.your_score_score)).getText().toString());

    // The Total score row's board (mode 5, node1 0) shows the player's own place with the total, sent with the level's score.
    LeaderboardFragment totals = openTotalScoreBoard(activity);
    assertEquals(0, totals.node1);
    assertEquals("600", ((TextView) totals.rootView.findViewById(R.id.leaderboard_row_score)).getText().toString());
    assertEquals("600", ((TextView) totals.rootView.findViewById(R.id.your_score_score)).getText().toString());
  }

  @Test
  public void theSwitchEntersThePlayerAndKeepsItWhereTheSettingsScreenReadsIt() throws Exception {
    APIUser me = signedInUser("zoe@example.org");
    me.leaderboardsEnabled = false;
    App.instance.getRepository().setUser(me);
    App.setIntPreference("arcade_3_score", 600);
    scoreOf(App.instance.getRepository().api, "Ann", 700);
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    LeaderboardFragment board = openTotalScoreBoard(activity);
    // Not taking part yet: the switch shows; turned on, the server is told, the setting kept where B's settings screen
    // reads it, the player's scores sent, and the board rebuilt with the player's own place instead of the switch.
    board.rootView.findViewById(R.id.score_not_available_school_switch).performClick();
    waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing() && !board.loadedPages.isEmpty()
        && "600".equals(((TextView) board.rootView.findViewById(R.id.your_score_score)).getText().toString()));
    assertTrue(App.getBooleanPreference("leaderboards", false));
    assertTrue(board.rootView.findViewById(R.id.score_available_container).isShown());
    assertEquals(View.GONE, board.rootView.findViewById(R.id.score_not_available_container).getVisibility());

    // The server kept the choice: a later sync (as Custom training's Refresh runs it) leaves it on, and the board still
    // shows the player's own place, not the switch.
    App.instance.getRepository().sync(1, null);
    waitFor(() -> !App.instance.getRepository().syncInProgress);
    assertTrue(App.instance.settings.leaderboardsEnabled);
    LeaderboardFragment again = openTotalScoreBoard(activity);
    waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    assertEquals(View.GONE, again.rootView.findViewById(R.id.score_not_available_container).getVisibility());
    assertEquals("600", ((TextView) again.rootView.findViewById(R.id.your_score_score)).getText().toString());
  }
}
