package logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The older version's (B's) crash report helpers, handing on to Crashlytics (the app's crash
 * reports): values kept with a report, exceptions recorded without a crash.
 */
public class ErrorLogger {

  protected ErrorLogger() {
  }

  /** Keeps a value with the crash reports (null as an empty text). */
  public static void setValue(String key, String value) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value == null ? "" : value);
  }

  /** Records an exception that did not crash the app. */
  public static void logException(Throwable throwable) {
    FirebaseCrashlytics.getInstance().recordException(throwable);
  }

  /** The same as logException (the name B's program screens call it by). */
  public static void log(Throwable throwable) {
    logException(throwable);
  }

  public static void report(Throwable throwable) {
    logException(throwable);
  }

  /** Keeps a number with the crash reports (B's argument order: the value, then the key). */
  public static void setIntKey(int value, String key) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value);
  }

  public static void setStringKey(String key, String value) {
    setValue(key, value);
  }

  public static void setBoolKey(String key, boolean value) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value);
  }
}
