package unnamed;

import java.util.Map;

/** STAND-IN: Firebase datatransport's EventInternal: an event's name, time, encoded payload and metadata. */
public final class EventPayload {
    public final String name;
    public final long eventMillis;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventPayload(String name, long eventMillis, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.eventMillis = eventMillis;
        this.payload = payload;
        this.metadata = metadata;
    }
}
