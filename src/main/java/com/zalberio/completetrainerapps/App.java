package com.zalberio.completetrainerapps;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

import audio.PreviewPlayer;
import core.Settings;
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
  /** The same instance, under the name some of B's files read it by. */
  public static App serviceLocator;

  public final Settings settings = new Settings();

  /** Plays note previews; null where the app has no audio output for them. */
  public PreviewPlayer previewPlayer;

  private DisplayStyle displayStyle;

  /** Set when the screens should be refreshed as the next one resumes. */
  public boolean refreshOnResume;

  private final Handler handler = new Handler(Looper.getMainLooper());

  public App() {
    instance = serviceLocator = this;
  }

  /**
   * The staff look the settings choose. The older version has the one look, DefaultStaffStyle;
   * random (which picks among looks) is not used by it.
   */
  public DisplayStyle getDisplayStyle(Random random) {
    if (displayStyle == null) {
      displayStyle = new DefaultStaffStyle();
    }
    return displayStyle;
  }

  public DisplayStyle getStyle(Random random) {
    return getDisplayStyle(random);
  }

  /** The main thread's handler. */
  public Handler getHandler() {
    return handler;
  }

  public Handler getMainHandler() {
    return handler;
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
}
