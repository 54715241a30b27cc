package stats;

import scores.ScoreStore;

/**
 * The older version's (B's) arcade levels' figures on its arcade screen: each of the 19 levels'
 * best score, as the drill screen keeps it and the leaderboards read it (scores.ScoreStore:
 * "arcade_<level>_score"), and their total (A's twin screen shows the same scores).
 */
public final class StarProgress {

  private StarProgress() {
  }

  public static int getStars(int level) {
    return ScoreStore.getDrillScore(level);
  }

  public static int getTotalStars() {
    return ScoreStore.getTotalScore();
  }
}
