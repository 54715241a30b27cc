package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** STAND-IN: Crashlytics' background worker (a queue running one task at a time, in order). */
public final class TaskQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final void submit(Runnable task) {
        executor.execute(task);
    }
}
