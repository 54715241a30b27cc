package util;

import android.content.res.Configuration;

/** The older version's (B's) facts about the screen: its orientation. */
public class ScreenInfo {
  private final Configuration configuration;

  public ScreenInfo(Configuration configuration) {
    this.configuration = configuration;
  }

  public boolean isLandscape() {
    return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  public boolean isPortrait() {
    return !isLandscape();
  }
}
