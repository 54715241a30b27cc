package unnamed;

/** STAND-IN: Firebase datatransport's TransportScheduleCallback: told once whether scheduling an event failed (null: it was queued). */
public interface EventCallback {
    void onComplete(Exception error);
}
