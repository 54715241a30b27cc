package com.zalberio.completetrainerapps;

import android.app.Application;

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
}
