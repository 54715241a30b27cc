package unnamed;

/**
 * STAND-IN for a library's closing of a job queue (PathLambda kind 16): under lock it keeps the
 * failure the queue closed with and moves the queue to ShutDown.
 */
public final class ShutdownGuard {
    public final Object lock = new Object();
    public final JobQueue queue;
    public Throwable failure;

    public ShutdownGuard(JobQueue queue) {
        this.queue = queue;
    }
}
