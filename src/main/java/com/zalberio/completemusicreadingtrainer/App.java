package com.zalberio.completemusicreadingtrainer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import shared.base.core.MainActivity;
import shared.base.core.Session;
import shared.base.helpers.CustomProgramSync;

/**
 * The older version's (A's) app object, a holder of B's (com.zalberio.completetrainerapps.App):
 * its preferences are B's App preferences, its host B's host, its user B's store's user. What only
 * A names is kept here: the custom-program helper and sync, what the settings screen changed, and
 * the resets of the settings screen on the stores that keep those data.
 */
public class App {

  public static final App instance = new App();

  /** A's display settings (theme 1 = dark), read from the default preferences the settings screen writes. */
  public static final class Settings {
    public int theme;
  }

  public final Settings settings = new Settings();
  public boolean restartSettingsActivity;
  public boolean customProgramsChanged, achievementsChanged, leaderboardsChanged, cloudSaveChanged;
  public int newlyUnlockedChapter = -1;
  public int shownActivities;
  private CustomProgramHelper customProgramHelper;
  private CustomProgramSync customProgramSync;
  private final Session session = new Session();

  private static com.zalberio.completetrainerapps.App b() {
    return com.zalberio.completetrainerapps.App.instance;
  }

  public static long getLongPreference(String key, long defaultValue) {
    return com.zalberio.completetrainerapps.App.getLongPreference(key, defaultValue);
  }

  public static String getSetting(String key, String defaultValue, boolean flag) {
    return com.zalberio.completetrainerapps.App.getCachedString(key, defaultValue, flag);
  }

  public static String getPreference(String key, String defaultValue, boolean flag) {
    return getSetting(key, defaultValue, flag);
  }

  public static void setPreference(String key, String value, boolean flag) {
    com.zalberio.completetrainerapps.App.setPreference(key, value);
  }

  public static void removeSetting(String key) {
    if (key.equals("apiUser")) {
      // The store's signed-in user is the one kept under that key: the store signs it out.
      b().getRepository().setUser(null);
    } else {
      removePreference(key);
    }
  }

  public static void removePreference(String key) {
    com.zalberio.completetrainerapps.App.removePreference(key);
  }

  /** The base context of an activity of A: B applies no configuration of its own. */
  public Context wrapBaseContext(Context base) {
    return base;
  }

  /** An activity of A is shown: the settings are read again. */
  public void onActivityShown() {
    shownActivities++;
    String theme = android.preference.PreferenceManager.getDefaultSharedPreferences(b()).getString("theme", "0");
    settings.theme = "1".equals(theme) ? 1 : 0;
  }

  public void onActivityPaused() {
    shownActivities--;
  }

  /** The stored data, by key patterns. */
  public Storage getStorage() {
    return new Storage(com.zalberio.completetrainerapps.App.preferences());
  }

  /** The keys of the preferences, removed by pattern. */
  public static final class Storage {
    private final SharedPreferences preferences;

    Storage(SharedPreferences preferences) {
      this.preferences = preferences;
    }

    /** Removes the keys matching the pattern (but those matching keep, if given); their number. */
    public int removeKeys(String pattern, String keep) {
      List<String> keys = new ArrayList<>();
      for (String key : preferences.getAll().keySet()) {
        if (key.matches(pattern) && (keep == null || !key.matches(keep))) {
          keys.add(key);
        }
      }
      SharedPreferences.Editor editor = preferences.edit();
      for (String key : keys) {
        editor.remove(key);
      }
      editor.commit();
      return keys.size();
    }
  }

  public CustomProgramHelper getCustomProgramHelper(boolean create) {
    if (customProgramHelper == null && create) {
      customProgramHelper = new CustomProgramHelper();
    }
    return customProgramHelper;
  }

  public CustomProgramSync getCustomProgramSync(boolean create) {
    if (customProgramSync == null && create) {
      customProgramSync = new CustomProgramSync();
    }
    return customProgramSync;
  }

  /** The signed-in user's session (B's store's user; none signed in: no user). */
  public Session getSession() {
    session.user = b().getRepository().user;
    return session;
  }

  /** The host of A's screens: B's host, when it is one. */
  public MainActivity getMainActivity() {
    return b() != null && b().mainActivity instanceof MainActivity ? (MainActivity) b().mainActivity : null;
  }

  /**
   * The classic drills' stars and scores, the arcade's stars and best scores, the last drill; B's
   * too: each classic and arcade drill's best run ("<code>_<field>", "arcade_<n>_<field>",
   * levels.DrillCode) and its last drill.
   */
  public void resetScoresAndStars() {
    getStorage().removeKeys("drill_\\d+_(stars|score)|\\d+_[A-Za-z]+|arcade_\\d+_[A-Za-z]+|leaderboard_score_\\d+|lastDrill(Code)?", null);
  }

  /** The tutorials and one-time pop-ups are shown again. */
  public void resetTutorials() {
    getStorage().removeKeys("display_once_.*", null);
  }

  /** The quick custom drills and the custom drills' last settings. */
  public void resetCustomDrills() {
    getStorage().removeKeys("customDrills|customDrill_.*|lastCustomDrill_.*", null);
    utils.Logger2.clearCaches();
  }

  /** Cloud save turned on or off (B's setting). */
  public void updateCloudSave(boolean enabled) {
    b().settings.cloudSyncEnabled = enabled;
  }

  /** The audio settings changed: the preview player is made again when next asked for. */
  public void reloadAudio(boolean force) {
    b().releasePreviewPlayer(force);
  }
}
