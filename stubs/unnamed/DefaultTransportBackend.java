package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN: Firebase datatransport's CCT backend: prepare() adds the device fields to an event's
 * metadata. Nothing is sent from this app (see TransportDispatcher).
 */
public final class DefaultTransportBackend implements TransportBackend {
    private final String name;

    public DefaultTransportBackend(String name) {
        this.name = name;
    }

    @Override
    public String name() {
        return name;
    }

    public final EventPayload prepare(EventPayload event) {
        Map<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(android.os.Build.VERSION.SDK_INT));
        metadata.put("model", android.os.Build.MODEL);
        return new EventPayload(event.name, event.eventMillis, event.payload, metadata);
    }
}
