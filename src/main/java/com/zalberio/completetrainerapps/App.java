package com.zalberio.completetrainerapps;

import android.app.Application;

import core.Settings;

/**
 * The older version's (B's) application object: the one instance its screens and widgets reach
 * through App.instance, holding the settings. The program's Application is the newest version's
 * (the manifest names it); an App is made where B's classes run, and is the instance from its
 * creation on.
 */
public class App extends Application {

  public static App instance;

  public final Settings settings = new Settings();

  public App() {
    instance = this;
  }
}
