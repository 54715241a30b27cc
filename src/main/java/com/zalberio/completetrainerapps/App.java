package com.zalberio.completetrainerapps;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

import audio.PreviewPlayer;
import core.Settings;
import programs.CustomProgramRepository;
import style.DefaultStaffStyle;
import style.DisplayStyle;

/**
 * The older version's (B's) application object: the one instance its screens and widgets reach
 * through App.instance, holding the settings. The program's Application is the newest version's
 * (the manifest names it); an App is made where B's classes run, and is the instance from its
 * creation on.
 */
public class App extends Application {

  public static App instance;

  /** The same instance (the name B's results screen reads it by). */
  public static App getInstance() {
    return instance;
  }
  /** The same instance, under the name some of B's files read it by. */
  public static App serviceLocator;

  public final Settings settings = new Settings();

  /** The same settings, under the name B's sound-bank screen reads them by. */
  public final Settings preferences = settings;

  /**
   * The player of the notes in the sound banks' samples (B's audio engine, not in the tree; the
   * previews play PreviewPlayer's tone): none.
   */
  public audio.AudioPlayer audioPlayer;

  /** What the user bought (B's billing: nothing; see billing.BillingManager). */
  public final billing.BillingManager billingManager = new billing.BillingManager();

  /** The language the screens' dates are written in (the device's). */
  public java.util.Locale locale = java.util.Locale.getDefault();

  /** B's host shown now (null when none). */
  public CMRTActivity currentActivity;

  /** The sign-in state's manager (the one the host's navigator holds). */
  public final auth.AuthManager authManager = auth.AuthManager.INSTANCE;

  /** Plays note previews; null where the app has no audio output for them. */
  public PreviewPlayer previewPlayer;

  private DisplayStyle displayStyle;

  /** Set when the screens should be refreshed as the next one resumes. */
  public boolean refreshOnResume;

  private final localdata.CustomProgramLocalRepository repository = new localdata.CustomProgramLocalRepository();

  /** What the drill lists show: the drill titles' variant and the descriptions' note naming. */
  public final Config config = new Config();

  /** What the user may play: premium unlocks every drill. */
  public final UserState user = new UserState();

  /** How long the app has been used (the screens' cards and pop-ups wait for enough use). */
  public final UsageTracker usageTracker = new UsageTracker();

  /**
   * The store of the signed-in user and their custom programs; B's files reach the one store under
   * several names (the account manager, the custom program repository, its local copy).
   */
  public CustomProgramRepository getRepository() {
    return repository;
  }

  public CustomProgramRepository getAccountManager() {
    return repository;
  }

  public CustomProgramRepository getCustomProgramRepository() {
    return repository;
  }

  /** The store, its programs loaded first when load is set. */
  public CustomProgramRepository getCustomProgramRepository(boolean load) {
    if (load) {
      repository.loadPrograms();
    }
    return repository;
  }

  /** The same as getCustomProgramRepository(load) (the name B's chapters screen calls it by). */
  public CustomProgramRepository getProgramRepository(boolean load) {
    return getCustomProgramRepository(load);
  }

  /** The store under the name B's program screens give it. */
  public sync.ApiManager getApiManager() {
    return repository;
  }

  /** What the user bought, under the name B's program screens read it by. */
  public final billing.BillingManager purchases = billingManager;

  /** The store under the name B's results screen gives it (locked while it reads a program). */
  public services.ServiceLocator getServiceLocator() {
    return repository;
  }

  /** The store under the name B's custom-training list gives it (its user and syncs). */
  public sync.SyncHelper getSyncHelper() {
    return repository;
  }

  public localdata.CustomProgramLocalRepository getCustomProgramLocalRepository(boolean load) {
    getCustomProgramRepository(load);
    return repository;
  }

  /**
   * The sample rate the sound banks' archives are downloaded at: the device's output rate (as the
   * newest version's downloader reads it), 48000 where the device does not say.
   */
  public int getSoundQuality() {
    String rate = ((android.media.AudioManager) getSystemService(AUDIO_SERVICE)).getProperty(android.media.AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
    return rate == null ? 48000 : Integer.parseInt(rate);
  }

  /** The keeper of the custom programs' own pictures. */
  private final images.CustomImageManager imageManager = new images.CustomImageManager();

  public images.CustomImageManager getImageManager() {
    return imageManager;
  }

  /** Whether the screens use the alternative colours of the levels (the setting alternateColors). */
  public boolean useAlternateColors() {
    return settings.alternateColors;
  }

  /** The same as execute (the name B's program form calls it by). */
  public static void runInBackground(Runnable work) {
    execute(work);
  }

  public static void setStringPreference(String key, String value) {
    setPreference(key, value);
  }

  /** Runs the work on B's worker thread (common.TaskRunner). */
  public static void execute(Runnable work) {
    common.TaskRunner.getInstance().run("App.execute", false, work);
  }

  /** Makes the stored data ready to read (the custom programs). */
  public void loadData() {
    repository.loadPrograms();
  }

  /** Runs the work on the main thread after the current one (posted). */
  public static void runLater(Runnable work) {
    new Handler(Looper.getMainLooper()).post(work);
  }

  public static void post(Runnable work) {
    runLater(work);
  }

  // The user's stored preferences (one SharedPreferences file), under the names B's files use.

  /**
   * The stored preferences: the app's default file, the one the settings screen keeps its values
   * in; the host gives B's App its context before a screen reads them.
   */
  public static android.content.SharedPreferences preferences() {
    return android.preference.PreferenceManager.getDefaultSharedPreferences(instance);
  }

  /**
   * Reads the settings kept under the names the settings screen and B's choice screens write them
   * by (their numbers, as text there, as numbers where the newest version writes the same file); a
   * setting not kept stays as it is.
   */
  public void loadSettings() {
    java.util.Map<String, ?> stored = preferences().getAll();
    settings.noteNames = storedNumber(stored, "note_names", settings.noteNames);
    settings.noteInputStyle = storedNumber(stored, "note_input_style", settings.noteInputStyle);
    settings.noteInputStyleLand = storedNumber(stored, "note_input_style_land", settings.noteInputStyleLand);
    settings.displayStyle = storedNumber(stored, "display_style", settings.displayStyle);
  }

  private static int storedNumber(java.util.Map<String, ?> stored, String key, int current) {
    Object value = stored.get(key);
    return value == null ? current : Integer.parseInt(String.valueOf(value));
  }

  /** Gives this App the context it works in (the host's application), once. */
  public void attachContext(android.content.Context context) {
    if (getBaseContext() == null) {
      attachBaseContext(context);
      repository.restoreUser();
    }
  }

  public static boolean getBooleanPreference(String key, boolean defaultValue) {
    return preferences().getBoolean(key, defaultValue);
  }

  public static void setPreference(String key, boolean value) {
    preferences().edit().putBoolean(key, value).apply();
  }

  public static void setPreference(String key, String value) {
    preferences().edit().putString(key, value).apply();
  }

  public static void removePreference(String key) {
    preferences().edit().remove(key).apply();
  }

  public static long getLongPreference(String key, long defaultValue) {
    return preferences().getLong(key, defaultValue);
  }

  public static void setLongPreference(String key, long value) {
    preferences().edit().putLong(key, value).apply();
  }

  public static int getIntegerPreference(String key, int defaultValue) {
    return preferences().getInt(key, defaultValue);
  }

  public static int getIntPreference(String key, int defaultValue) {
    return getIntegerPreference(key, defaultValue);
  }

  public static int getSetting(String key, int defaultValue) {
    return getIntegerPreference(key, defaultValue);
  }

  public static void setIntPreference(String key, int value) {
    preferences().edit().putInt(key, value).apply();
  }

  /** The same as setIntPreference (the name B's statistics screen calls it by). */
  public static void putIntPreference(String key, int value) {
    setIntPreference(key, value);
  }

  /** The theme's accent colour (of B's host shown now, else of the app). */
  public int getAccentColor() {
    return ui.ViewUtils.getThemeColor(android.R.attr.colorAccent, currentActivity != null ? currentActivity : this);
  }

  public static String getStringPreference(String key, String defaultValue) {
    return preferences().getString(key, defaultValue);
  }

  public static String getPreference(String key, String defaultValue) {
    return getStringPreference(key, defaultValue);
  }

  /** A text kept in the preferences (made by a screen to show again; flag: B's callers give false). */
  public static String getCachedString(String key, String defaultValue, boolean flag) {
    return getStringPreference(key, defaultValue);
  }

  public static String getStringSetting(String key, String defaultValue) {
    return getStringPreference(key, defaultValue);
  }

  public static void putStringSetting(String key, String value) {
    setPreference(key, value);
  }

  /**
   * How long the app has been used, kept in the preferences (usageHours); it counts when enabled.
   * Nothing in B's files adds to it: it stays as stored.
   */
  public static final class UsageTracker {
    public boolean enabled = true;

    public float getUsageHours() {
      return preferences().getFloat("usageHours", 0f);
    }
  }

  private final Handler handler = new Handler(Looper.getMainLooper());

  public App() {
    instance = serviceLocator = this;
  }

  /**
   * The staff look the settings choose. The older version has the one look, DefaultStaffStyle;
   * what the callers give (a Random that picks among looks, or the look they had) is not used by it.
   */
  public DisplayStyle getDisplayStyle(Object randomOrPrevious) {
    if (displayStyle == null) {
      displayStyle = new DefaultStaffStyle();
    }
    return displayStyle;
  }

  public DisplayStyle getStyle(Random random) {
    return getDisplayStyle((Object) random);
  }

  private final editing.ProgramEditor programEditor = new editing.ProgramEditor();

  /** The state of the custom program being edited. */
  public editing.ProgramEditor getProgramEditor() {
    return programEditor;
  }

  /** The main thread's handler. */
  public Handler getHandler() {
    return handler;
  }

  public Handler getMainHandler() {
    return handler;
  }

  public static void runOnUiThread(Runnable work) {
    runOnMainThread(work);
  }

  /** Runs the work on the main thread: now when called there, else posted. */
  public static void runOnMainThread(Runnable work) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      work.run();
    } else {
      new Handler(Looper.getMainLooper()).post(work);
    }
  }

  /**
   * The configuration an activity of B applies over its own: the device's, as B keeps no
   * language or scale of its own in the configuration.
   */
  public Configuration adjustConfiguration(Configuration configuration) {
    return configuration;
  }

  /** Whether the screens use their dark theme: the device's night mode. */
  public boolean isDarkTheme() {
    return (android.content.res.Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
        == Configuration.UI_MODE_NIGHT_YES;
  }

  /** What the drill lists show (variant of the drill titles, note naming of the descriptions). */
  public static final class Config {
    public int variant;
    public int language;
  }

  /**
   * What the user may play: premium (every drill unlocked) only once a purchase is known; B's
   * purchase check is not in the tree, so nothing sets it and the free drills alone are open.
   */
  public static final class UserState {
    public boolean isPremium;
  }

  /** The host shown now under the name B's wizard reads it by (the same as currentActivity). */
  public CMRTActivity mainActivity;

  /** B's licence state: what the user may play beyond the free drills (never unlocked here). */
  public final licensing.LicenseManager licenseManager = new licensing.LicenseManager();

  /** The note input of a connected instrument (MIDI) while a drill listens; null: none is connected. */
  public input.ActiveFragmentHolder activeFragmentHolder;

  /**
   * The chapter of a custom program a drill's score has just unlocked (its number; 0 the last
   * chapter completed; -1 none), for the results screen.
   */
  public int newlyUnlockedChapter = -1;

  /** The store of the signed-in user (the same store, under the name the drill screens give it). */
  public users.UserManager getUserManager() {
    return repository;
  }

  /** The note preview player, made when first asked for. */
  public PreviewPlayer getPreviewPlayer() {
    if (previewPlayer == null) {
      previewPlayer = new PreviewPlayer();
    }
    return previewPlayer;
  }

  /** Lets the preview player go (stopped first); force: B's callers give false. */
  public void releasePreviewPlayer(boolean force) {
    if (previewPlayer != null) {
      previewPlayer.stop();
      previewPlayer = null;
    }
  }

  public boolean isDarkThemeEnabled() {
    return isDarkTheme();
  }

  public static String getString(String key, String defaultValue) {
    return getStringPreference(key, defaultValue);
  }

  public static Integer getInteger(String key, int defaultValue) {
    return getIntegerPreference(key, defaultValue);
  }

  public static Long getLong(String key, long defaultValue) {
    return getLongPreference(key, defaultValue);
  }

  // A batch: the preferences written between beginBatch and endBatch are kept together at its end.

  private static android.content.SharedPreferences.Editor batch;
  private static int batchDepth;

  public static synchronized void beginBatch() {
    if (batchDepth++ == 0) {
      batch = preferences().edit();
    }
  }

  public static synchronized void endBatch() {
    if (batchDepth > 0 && --batchDepth == 0) {
      batch.apply();
      batch = null;
    }
  }

  private static synchronized android.content.SharedPreferences.Editor editor() {
    return batch != null ? batch : preferences().edit();
  }

  private static synchronized void write(android.content.SharedPreferences.Editor editor) {
    if (editor != batch) {
      editor.apply();
    }
  }

  public static void putInt(String key, int value) {
    android.content.SharedPreferences.Editor editor = editor();
    editor.putInt(key, value);
    write(editor);
  }

  /** A text kept in the preferences (flag: B's callers give false). */
  public static void putString(String key, String value, boolean flag) {
    android.content.SharedPreferences.Editor editor = editor();
    editor.putString(key, value);
    write(editor);
  }

  /** Logs an analytics event (core.DrillStartEvent: a drill started) with the app's analytics. */
  public static void logEvent(core.DrillStartEvent event) {
    com.google.firebase.analytics.FirebaseAnalytics.getInstance(instance).logEvent(event.name, event.params);
  }
}
