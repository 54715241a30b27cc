package logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import common.LogTags;

/** The older version's (B's) log: a line in the local log and in the crash reports' log. */
public class Logger2 {

  protected Logger2() {
  }

  public static void log(String message) {
    Log.i(LogTags.TAG, message);
    FirebaseCrashlytics.getInstance().log(message);
  }

  /** A warning, in the local log and in the crash reports' log. */
  public static void warn(String message) {
    Log.w(LogTags.TAG, message);
    FirebaseCrashlytics.getInstance().log(message);
  }

  /** A line in the local log only (the drill's rendering details). */
  public static void debug(String message) {
    Log.d(LogTags.TAG, message);
  }
}
