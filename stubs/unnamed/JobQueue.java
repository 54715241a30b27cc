package unnamed;

/** STAND-IN (see ShutdownGuard): a queue of jobs and the state it is in. */
public final class JobQueue {
    public JobState state = JobState.Running;

    /** Moves to the new state when the current one is expected (null expects any). */
    public boolean transition(JobState expected, JobState next) {
        if (expected != null && this.state != expected) {
            return false;
        }
        this.state = next;
        return true;
    }
    /** Merged role (okhttp's TaskQueue, DispatchTask kind 10): the queue's name in the task log. */
    public String name;
}
