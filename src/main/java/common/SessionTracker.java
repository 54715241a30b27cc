package common;

import android.os.SystemClock;

/** When the user last did something in the older version (B) (uptime in milliseconds). */
public final class SessionTracker {

  private static final SessionTracker INSTANCE = new SessionTracker();

  public long lastTouched;

  public static SessionTracker getInstance() {
    return INSTANCE;
  }

  public void touch() {
    lastTouched = SystemClock.uptimeMillis();
  }
}
