package unnamed;

/** STAND-IN: the measurement SDK's event sender (see MeasurementHost). Events are only logged. */
public final class EventSender extends MeasurementComponent {
    public EventSender(MeasurementHost host) {
        super(host);
    }

    public final void sendEvent(String name) {
        host.logger.verbose.logValue(name, "Event not sent (measurement stand-in)");
    }

    /** The Facebook SDK's app-events queue flush (another SDK's class under this name): no app events are kept here. */
    public static void flush(int reason) {
        android.util.Log.d("AppEvents", "Flush requested (" + reason + "): no app events are kept");
    }
}
