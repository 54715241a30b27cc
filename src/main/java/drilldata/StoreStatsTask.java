package drilldata;

import com.zalberio.completetrainerapps.App;

/**
 * Keeps a drill's better run (the drill screen decides it is better): kind 1 a classic drill under
 * "<code>_<field>", kind 0 an arcade drill under "arcade_<number>_<field>" (the fields: score, stars
 * (classic), timeBonus (classic), numberOfQuestions, numberOfCorrectQuestions and the average,
 * minimum and maximum response times), with when it was played ("..._lastUpdated", seconds). An
 * arcade run kept is sent to the leaderboards too (LeaderboardManager, for a signed-in user), as
 * A's drill submits its arcade score once saved.
 */
public class StoreStatsTask implements Runnable {

  private final int kind;
  public int drillNumber;
  public DrillStats stats;

  public StoreStatsTask(int kind) {
    this.kind = kind;
  }

  @Override
  public void run() {
    String prefix = kind == 0 ? "arcade_" + drillNumber + "_" : drillNumber + "_";
    App.beginBatch();
    App.putInt(prefix + "score", stats.score);
    if (kind != 0) {
      App.putInt(prefix + "stars", stats.stars);
      App.putInt(prefix + "timeBonus", stats.timeBonus);
    }
    App.putInt(prefix + "numberOfQuestions", stats.numberOfQuestions);
    App.putInt(prefix + "numberOfCorrectQuestions", stats.numberOfCorrectQuestions);
    App.putInt(prefix + "averageResponseTime", stats.averageResponseTime);
    App.putInt(prefix + "minimumResponseTime", stats.minimumResponseTime);
    App.putInt(prefix + "maximumResponseTime", stats.maximumResponseTime);
    App.setLongPreference(prefix + "lastUpdated", System.currentTimeMillis() / 1000);
    App.endBatch();
    if (kind == 0) {
      leaderboard.LeaderboardManager.getInstance().refresh(new utils.APIRequestListener() {
        public void onSuccess() {
        }

        public void onError() {
        }
      });
    }
  }
}
