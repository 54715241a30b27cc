package unnamed;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * STAND-IN: okhttp's TaskRunner as DispatchTask's queue-draining branch (kind 10) uses it (the
 * first commit's JobRunner is another class, a Compose effect): jobs ready to run, handed out one
 * at a time under the runner's lock; a job that asks to run again goes back to the end.
 */
public final class JobRunner2 {
    public final Logger logger;
    public int runCallCount;
    private final ArrayDeque<QueuedJob> ready = new ArrayDeque<>();

    public JobRunner2(Logger logger) {
        this.logger = logger;
    }

    public final synchronized void schedule(QueuedJob job) {
        ready.add(job);
    }

    /** The next job to run, or null when none is ready. Called under the runner's lock. */
    public final QueuedJob nextJob() {
        return ready.poll();
    }

    /** A run ended: a job that completed normally and asked for another run (delay >= 0) is queued again. */
    public final void afterRun(QueuedJob job, long delayNanos, boolean completedNormally) {
        if (completedNormally && delayNanos != -1L) {
            ready.add(job);
        }
    }
}
