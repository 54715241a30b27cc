package unnamed;

/** STAND-IN: a delayed client upload of the measurement SDK (see UploadJobScheduler). */
public final class DelayedUploadTask {
    public final UploadJobScheduler scheduler;

    public DelayedUploadTask(UploadJobScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
