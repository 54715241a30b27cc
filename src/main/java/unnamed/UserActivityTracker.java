package unnamed;

import android.os.SystemClock;

/**
 * When the user last moved to a screen (uptime in milliseconds; the container's getTracker()).
 * Each new screen clears the idle time (ComposeBlock 0, as the older versions' SessionTracker.touch).
 */
public final class UserActivityTracker {
    public long lastActive = SystemClock.uptimeMillis();

    public final void clear() {
        lastActive = SystemClock.uptimeMillis();
    }

    public final long idleMillis() {
        return SystemClock.uptimeMillis() - lastActive;
    }
}
