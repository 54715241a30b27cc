package unnamed;

/** STAND-IN: okhttp's Task as DispatchTask runs it (see JobRunner2). */
public abstract class QueuedJob {
    public final String name;
    public JobQueue queue;

    protected QueuedJob(String name) {
        this.name = name;
    }

    /** Runs the job once; gives the delay in nanoseconds before its next run, or -1 for none. */
    public abstract long runOnce();
}
