package scores;

import com.zalberio.completetrainerapps.App;

/**
 * The older version's (B's) leaderboard scores: the best score of each of the 19 leaderboard
 * drills, kept in the preferences ("leaderboard_score_<n>"), and their total.
 */
public final class ScoreStore {

  public static final int DRILLS = 19;

  private ScoreStore() {
  }

  public static int getDrillScore(int drill) {
    return App.getIntegerPreference("leaderboard_score_" + drill, 0);
  }

  public static int getTotalScore() {
    int total = 0;
    for (int drill = 1; drill <= DRILLS; drill++) {
      total += getDrillScore(drill);
    }
    return total;
  }
}
