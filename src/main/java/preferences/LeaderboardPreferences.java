package preferences;

import com.zalberio.completetrainerapps.App;

/** Whether the older version's (B's) user takes part in the leaderboards (the setting and its preference). */
public final class LeaderboardPreferences {

  private LeaderboardPreferences() {
  }

  public static void setEnabled(boolean enabled) {
    App.instance.settings.leaderboardsEnabled = enabled;
    App.setPreference("leaderboards", enabled);
  }
}
