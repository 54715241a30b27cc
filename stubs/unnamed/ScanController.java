package unnamed;

/** STAND-IN for a device scan's controller (DispatchFunction kind 7): the timeout task still pending. */
public final class ScanController {
    public CancellableTask pendingTask;
}
