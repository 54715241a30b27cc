package achievements;

import com.zalberio.completetrainerapps.App;

import unnamed.Achievement;

/**
 * The older version's (B's) achievements as its achievements screen reads them: the newest
 * version's list (unnamed.Achievement: ids are their keys, names their resource names
 * "achievement_<key>", targetCounts the progress that completes a counted one), and each one's
 * state in B's App preferences under the newest version's keys: "achievement_<key>_status" (1
 * unlocked, or the progress of a counted one) and "achievement_<key>_lastUpdated" (seconds).
 */
public final class AchievementCatalog {

  private static final AchievementCatalog INSTANCE = new AchievementCatalog();

  public final Object ids, names, targetCounts;

  private AchievementCatalog() {
    Achievement[] all = Achievement.values();
    String[] keys = new String[all.length];
    String[] resourceNames = new String[all.length];
    int[] targets = new int[all.length];
    for (int i = 0; i < all.length; i++) {
      keys[i] = all[i].key;
      resourceNames[i] = "achievement_" + all[i].key;
      targets[i] = all[i].threshold;
    }
    ids = keys;
    names = resourceNames;
    targetCounts = targets;
  }

  public static AchievementCatalog getInstance() {
    return INSTANCE;
  }

  private static Achievement of(String id) {
    for (Achievement achievement : Achievement.values()) {
      if (achievement.key.equals(id)) {
        return achievement;
      }
    }
    throw new IllegalArgumentException("No achievement " + id);
  }

  private static int status(String id) {
    return App.getIntegerPreference("achievement_" + id + "_status", 0);
  }

  public boolean isUnlocked(String id) {
    return status(id) >= Math.max(1, (int) of(id).threshold);
  }

  /** Whether the achievement is counted (has a progress). */
  public boolean hasProgress(String id) {
    return of(id).threshold > 0;
  }

  public int getProgress(String id) {
    return hasProgress(id) ? status(id) : 0;
  }

  /** The title string of an achievement's resource name (0 when there is none). */
  public static int getTitleResId(String name) {
    return App.instance.getResources().getIdentifier(name, "string", App.instance.getPackageName());
  }

  /** When the achievement was unlocked or last moved on (seconds; 0 never). */
  public static long getUnlockTime(String id) {
    return App.getLongPreference("achievement_" + id + "_lastUpdated", 0L);
  }
}
