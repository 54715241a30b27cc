package unnamed;

/** STAND-IN: the measurement SDK's session tracking (see MeasurementHost): foreground state and timer. */
public final class SessionTracker extends MeasurementComponent {
    public boolean inBackground;
    public final SessionTimer sessionTimer = new SessionTimer();

    public SessionTracker(MeasurementHost host) {
        super(host);
    }
}
