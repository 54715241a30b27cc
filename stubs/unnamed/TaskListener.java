package unnamed;

import java.util.concurrent.Executor;

/** STAND-IN: a Play Core task's completion listener record: the callback run on its executor. */
public final class TaskListener {
    public final Executor executor;
    public final Runnable callback;

    public TaskListener(Executor executor, Runnable callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void onComplete(ReviewTask task) {
        executor.execute(callback);
    }
}
