package logging;

import android.util.Log;

/** The older version's (B's) log: lines to the platform's log under the app's tag. */
public class AppLogger {

  private static final String TAG = "CMRT";

  private AppLogger() {
  }

  public static void info(String message) {
    Log.i(TAG, message);
  }

  public static void error(String message) {
    Log.e(TAG, message);
  }
}
