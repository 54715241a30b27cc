package unnamed;

/** STAND-IN: the measurement SDK's event sender (see MeasurementHost). Events are only logged. */
public final class EventSender extends MeasurementComponent {
    public EventSender(MeasurementHost host) {
        super(host);
    }

    public final void sendEvent(String name) {
        host.logger.verbose.logValue(name, "Event not sent (measurement stand-in)");
    }
}
