package scores;

import com.zalberio.completetrainerapps.App;

/**
 * The older version's (B's) leaderboard scores: the best score of each of the 19 leaderboard
 * drills, the arcade drills' best scores ("arcade_<n>_score", the drill screen's StoreStatsTask writes them), and their total.
 */
public final class ScoreStore {

  public static final int DRILLS = 19;

  private ScoreStore() {
  }

  public static int getDrillScore(int drill) {
    return App.getIntegerPreference("arcade_" + drill + "_score", 0);
  }

  public static int getTotalScore() {
    int total = 0;
    for (int drill = 1; drill <= DRILLS; drill++) {
      total += getDrillScore(drill);
    }
    return total;
  }
}
