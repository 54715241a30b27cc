package shared.base.helpers;

import android.content.Context;

/**
 * The older version's (A's) statistics store: reset() removes the answers B's statistics screen
 * reads (database.StatsDatabase, which the note-reading drill writes).
 */
public class StatisticsHelper {

  private static final StatisticsHelper instance = new StatisticsHelper();

  public static StatisticsHelper getInstance(Context context) {
    return instance;
  }

  public void reset() {
    database.StatsDatabase.getInstance(com.zalberio.completetrainerapps.App.instance).getWritableDatabase().delete("answers", null, null);
  }
}
