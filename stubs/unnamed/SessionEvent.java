package unnamed;

/**
 * STAND-IN for a Firebase Sessions event (TypeDispatcher's default kind): its type and the
 * session it starts. Nothing is sent.
 */
public final class SessionEvent {
    public final String eventType;
    public final String sessionId;
    public final long timestampUs;

    public SessionEvent(String eventType, String sessionId, long timestampUs) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.timestampUs = timestampUs;
    }
}
