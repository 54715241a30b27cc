package util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The older version's (B's) facts about the screen: its orientation, size classes and sizes (in
 * pixels and dp), and the system bars' heights. Sizes come from the activity's resources (its
 * configuration and display metrics) when it has an activity.
 */
public class ScreenInfo {
  private final Configuration configuration;
  /** The activity whose screen this is; null when made from a configuration alone. */
  public final Activity activity;
  /** The screen's height in pixels; 0 until measured. */
  public int screenHeight;

  public ScreenInfo(Configuration configuration) {
    this.configuration = configuration;
    this.activity = null;
  }

  public ScreenInfo(Activity activity) {
    this.configuration = activity.getResources().getConfiguration();
    this.activity = activity;
    this.screenHeight = getScreenHeight();
  }

  private Configuration configuration() {
    return activity != null ? activity.getResources().getConfiguration() : configuration;
  }

  private DisplayMetrics metrics() {
    return (activity != null ? activity.getResources() : Resources.getSystem()).getDisplayMetrics();
  }

  public boolean isLandscape() {
    return configuration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  public boolean isPortrait() {
    return !isLandscape();
  }

  /** The smallest width in dp: 600 or more is a tablet. */
  public int getSmallestWidthDp() {
    return configuration().smallestScreenWidthDp;
  }

  public boolean isTablet() {
    return getSmallestWidthDp() >= 600;
  }

  public boolean isLargeScreen() {
    return isTablet();
  }

  public int getWidthDp() {
    return configuration().screenWidthDp;
  }

  public int getScreenWidth() {
    return metrics().widthPixels;
  }

  public int getWidth() {
    return getScreenWidth();
  }

  public int getWidthPx() {
    return getScreenWidth();
  }

  public int getScreenHeight() {
    return metrics().heightPixels;
  }

  public int getHeight() {
    return getScreenHeight();
  }

  public int getHeightPx() {
    return getScreenHeight();
  }

  public int dpToPx(float dp) {
    return Math.round(dp * metrics().density);
  }

  public int dpToPx(int dp) {
    return dpToPx((float) dp);
  }

  private int systemDimension(String name) {
    Resources resources = activity != null ? activity.getResources() : Resources.getSystem();
    int id = resources.getIdentifier(name, "dimen", "android");
    return id == 0 ? 0 : resources.getDimensionPixelSize(id);
  }

  public int getStatusBarHeight() {
    return systemDimension("status_bar_height");
  }

  public int getNavigationBarHeight() {
    return systemDimension("navigation_bar_height");
  }

  /** The height of an action bar (56dp). */
  public int getToolbarHeight() {
    return dpToPx(56f);
  }
}
