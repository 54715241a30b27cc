package unnamed;

import android.os.Handler;
import android.os.Looper;

/** STAND-IN: the measurement SDK's engagement timer (see SessionTracker). */
public final class SessionTimer {
    /** Time in the foreground so far, in elapsed-realtime milliseconds. */
    public long engagedMillis;
    public long resumedAt;
    public final Timeout timeout = new Timeout();

    /** The app went to the background at elapsedTime: the time since it resumed is counted. */
    public final void onBackground(long elapsedTime, boolean force, boolean sendEvent) {
        if (resumedAt > 0L && elapsedTime > resumedAt) {
            engagedMillis += elapsedTime - resumedAt;
        }
        resumedAt = 0L;
    }

    /** A delayed task of the timer, cancelled when the app goes to the background. */
    public static final class Timeout {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private Runnable pending;

        public final void schedule(Runnable task, long delayMillis) {
            cancel();
            pending = task;
            handler.postDelayed(task, delayMillis);
        }

        public final void cancel() {
            if (pending != null) {
                handler.removeCallbacks(pending);
                pending = null;
            }
        }
    }
}
