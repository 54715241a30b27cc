package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * STAND-IN: the measurement SDK's upload controller, as DispatchTask's initialization branch
 * (kind 24) builds it up: its stores and components, counted as they are made and initialized.
 * Nothing is uploaded; it records nothing outside the app.
 */
public final class UploadController {
    public final MeasurementHost host;
    public final MetadataStore metadataStore;
    public final AtomicBoolean initialized = new AtomicBoolean();
    public int expectedComponents;
    public int initializedComponents;
    public NamedValue namedValue;
    public MeasurementStore store;
    public PersistedState persistedState;
    public ConfigComponent configComponent;
    public EventComponent eventComponent;
    public AudienceComponent audienceComponent;
    public UploadScheduler uploadScheduler;

    public UploadController(MeasurementHost host) {
        this.host = host;
        this.metadataStore = new MetadataStore(host);
        this.metadataStore.initialize();
    }

    public final WorkerThread worker() {
        return host.workers;
    }

    public final MeasurementConfig config() {
        return host.config;
    }

    public final EventLogger logger() {
        return host.logger;
    }

    public final Object clock() {
        return host.clock;
    }

    /** A component the controller needs must have been made. */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    /** Nothing is sent from here: the stored events stay in the app. */
    public final void processUploads() {
        if (!initialized.get()) {
            logger().verbose.log("Upload controller not initialized, uploads deferred");
            return;
        }
        logger().verbose.log("Uploads are not sent (measurement stand-in)");
    }
}
