package shared.base.helpers;

import android.content.Context;

/**
 * The older version's (A's) statistics store: reset() removes the statistics kept in the
 * preferences (the keys "statistics..."). No built screen records statistics yet.
 */
public class StatisticsHelper {

  private static final StatisticsHelper instance = new StatisticsHelper();

  public static StatisticsHelper getInstance(Context context) {
    return instance;
  }

  public void reset() {
    com.zalberio.completemusicreadingtrainer.App.instance.getStorage().removeKeys("statistics.*", null);
  }
}
