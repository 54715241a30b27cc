package shared.base.helpers;

/** Holder: A's analytics switch, B's (common.AnalyticsHelper: whether the user allows them). */
public class Analytics {

  private static final Analytics instance = new Analytics();

  public static Analytics getInstance() {
    return instance;
  }

  public void setEnabled(boolean enabled) {
    common.AnalyticsHelper.getInstance().enabled = enabled;
  }
}
