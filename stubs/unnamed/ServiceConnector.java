package unnamed;

import android.content.ComponentName;
import java.util.ArrayList;

/**
 * STAND-IN: the measurement SDK's connection to its remote service (see MeasurementHost). No
 * service is installed here, so nothing connects and the tasks for the service are dropped.
 */
public final class ServiceConnector extends MeasurementComponent {
    private boolean connected;

    public ServiceConnector(MeasurementHost host) {
        super(host);
    }

    public final boolean usesRemoteService() {
        return false;
    }

    /** The app's description sent with a service call. */
    public final SessionRecord createRecord(boolean includeSession) {
        long now = System.currentTimeMillis();
        return new SessionRecord(host.context.getPackageName(), host.config.appId, null, null, now, 0L,
                null, includeSession, false, 0L, null, 0L, 0, true, false, null, now, new ArrayList(), null,
                null, null, false, 0L, 0, null, 0, 0L, null, null, 0L, 0, 0L, 0L, false, 0L);
    }

    public final void runOnService(Runnable task) {
        if (connected) {
            task.run();
        } else {
            host.logger.verbose.log("Measurement service not connected, task dropped");
        }
    }

    public final void onServiceDisconnected(ComponentName name) {
        connected = false;
        host.logger.verbose.logValue(name, "Disconnected from service");
    }
}
