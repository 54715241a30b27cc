package unnamed;

/** STAND-IN: okhttp's TaskQueue as DispatchTask logs it (see JobRunner2): a named queue of jobs. */
public final class JobQueue {
    public final String name;

    public JobQueue(String name) {
        this.name = name;
    }
}
