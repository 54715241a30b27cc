package unnamed;

/**
 * STAND-IN: the base of the measurement SDK's components (see MeasurementHost): the host, and
 * the checks that a call comes on the worker thread and after initialize().
 */
public class MeasurementComponent {
    public final MeasurementHost host;
    private boolean initialized;

    public MeasurementComponent(MeasurementHost host) {
        this.host = host;
    }

    public void initialize() {
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void checkOnWorkerThread() {
        host.workers.checkOnWorkerThread();
    }

    public final void checkReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final EventLogger logger() {
        return host.logger;
    }
}
