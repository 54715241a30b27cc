package diagnostics;

import com.zalberio.completetrainerapps.App;

import unnamed.Achievement;

/**
 * The older version's (B's) R8 group of background tasks, chosen by kind: 18 (a drill screen stops)
 * moves the counted achievements on to the questions answered right so far
 * ("questions_answered_correctly"), each up to its target, as B's achievements screen reads them
 * (achievements.AchievementCatalog: "achievement_<key>_status", "..._lastUpdated" in seconds).
 */
public final class TaskRunnable implements Runnable {

  private final int kind;

  public TaskRunnable(int kind) {
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind != 18) {
      return;
    }
    int answered = App.getIntegerPreference("questions_answered_correctly", 0);
    if (answered <= 0) {
      return;
    }
    for (Achievement achievement : Achievement.values()) {
      if (achievement.threshold <= 0) {
        continue;
      }
      String key = "achievement_" + achievement.key + "_status";
      int progress = Math.min(answered, achievement.threshold);
      if (App.getIntegerPreference(key, 0) != progress) {
        App.setIntPreference(key, progress);
        App.setLongPreference("achievement_" + achievement.key + "_lastUpdated", System.currentTimeMillis() / 1000);
      }
    }
  }
}
