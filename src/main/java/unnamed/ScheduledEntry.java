package unnamed;

/**
 * A message waiting in the drill scheduler (JobManager.pendingJobs): what is delivered (task) and
 * when it is due (delay: the clock's time as a raw kotlin.time.Duration; a pause moves it on).
 */
public final class ScheduledEntry {
    public final Object task;
    public long delay;

    public ScheduledEntry(Object task, long delay) {
        this.task = task;
        this.delay = delay;
    }
}
