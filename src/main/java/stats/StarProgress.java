package stats;

import com.zalberio.completetrainerapps.App;

/**
 * The older version's (B's) arcade stars: each of the 19 arcade levels' best stars, kept in the
 * preferences ("arcade_<level>_stars"), and their total.
 */
public final class StarProgress {

  public static final int LEVELS = 19;

  private StarProgress() {
  }

  public static int getStars(int level) {
    return App.getIntegerPreference("arcade_" + level + "_stars", 0);
  }

  public static int getTotalStars() {
    int total = 0;
    for (int level = 1; level <= LEVELS; level++) {
      total += getStars(level);
    }
    return total;
  }
}
