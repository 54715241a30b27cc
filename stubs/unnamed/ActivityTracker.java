package unnamed;

/** STAND-IN: the measurement SDK's activity lifecycle tracking (see MeasurementHost). */
public final class ActivityTracker extends MeasurementComponent {
    public ActivityTracker(MeasurementHost host) {
        super(host);
    }
}
