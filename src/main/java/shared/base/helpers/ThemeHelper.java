package shared.base.helpers;

import android.app.Activity;

/** The older version's (A's) status-bar helper of an activity: the status bar's height. */
public class ThemeHelper {

  public final Activity activity;

  public ThemeHelper(Activity activity) {
    this.activity = activity;
  }

  /** The system's status bar height (0 when the system names none). */
  public int getStatusBarHeight() {
    int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
    return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
  }
}
