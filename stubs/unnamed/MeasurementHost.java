package unnamed;

import android.content.Context;

/**
 * STAND-IN for the measurement SDK's central object (Firebase Analytics' on-device service), as
 * DispatchTask's merged measurement branches reach it: its components and the checks that a
 * component was made. Nothing is measured or sent; it records nothing outside the app.
 */
public final class MeasurementHost {
    public final Context context;
    public final Object clock = new Object();
    public final WorkerThread workers;
    public final EventLogger logger;
    public final MeasurementConfig config;
    public final MeasurementUtils utils;
    public final SessionTracker sessionTracker;
    public final EventSender eventSender;
    private final ServiceConnector connector;
    private final UploadJobScheduler uploadJobs;

    public MeasurementHost(Context context, String appId) {
        this.context = context;
        this.workers = new WorkerThread();
        this.logger = new EventLogger("FA");
        this.config = new MeasurementConfig(appId);
        this.utils = new MeasurementUtils();
        this.sessionTracker = new SessionTracker(this);
        this.eventSender = new EventSender(this);
        this.connector = new ServiceConnector(this);
        this.uploadJobs = new UploadJobScheduler(this);
    }

    public final ServiceConnector connector() {
        return connector;
    }

    public final UploadJobScheduler uploadJobs() {
        return uploadJobs;
    }

    /** A component that must have been made. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** A component that must have been made and initialized. */
    public static void checkActive(Object component) {
        checkInitialized(component);
        if (component instanceof MeasurementComponent && !((MeasurementComponent) component).isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static void checkPresent(Object component) {
        checkInitialized(component);
    }
}
