package unnamed;

import android.os.Handler;

/** STAND-IN (see ScanController): a task posted to a handler, until cancelled. */
public final class CancellableTask {
    public final Handler handler;
    public final Runnable task;

    public CancellableTask(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    public void cancel() {
        this.handler.removeCallbacks(this.task);
    }
}
