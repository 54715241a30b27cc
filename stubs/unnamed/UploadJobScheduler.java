package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;

/**
 * STAND-IN: the measurement SDK's background-upload scheduling (see MeasurementHost). Eligibility
 * 2 is "eligible"; without a measurement service the app is never eligible here.
 */
public final class UploadJobScheduler extends MeasurementComponent {
    public final JobScheduler jobScheduler;

    public UploadJobScheduler(MeasurementHost host) {
        super(host);
        this.jobScheduler = (JobScheduler) host.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public final int eligibility() {
        return host.utils.serviceVersion() > 0 ? 2 : 1;
    }

    /** Job ids of this app's uploads start after this value. */
    public final int jobIdBase() {
        return ("measurement-client" + host.context.getPackageName()).hashCode();
    }
}
