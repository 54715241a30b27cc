package common;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalberio.completetrainerapps.App;

/**
 * The older version's (B's) analytics: whether the user allows them, and Firebase Analytics (the
 * stand-in keeps the events inside the app).
 */
public final class AnalyticsHelper {

  private static AnalyticsHelper instance;

  public boolean enabled;
  public final Object firebaseAnalytics;

  private AnalyticsHelper() {
    firebaseAnalytics = FirebaseAnalytics.getInstance(App.instance);
  }

  public static synchronized AnalyticsHelper getInstance() {
    if (instance == null) {
      instance = new AnalyticsHelper();
    }
    return instance;
  }
}
