package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * STAND-IN: Firebase datatransport's DefaultScheduler (SyncTask kind 1 schedules through it):
 * the registered backends and the worker that stores the events. Events stay in the app
 * (stored, never uploaded).
 */
public final class TransportDispatcher {
    public static final Logger logger = Logger.getLogger("TransportRuntime");
    public final Backends backends = new Backends();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final List<EventPayload> stored = new ArrayList<>();

    public final synchronized void store(TransportEvent event, EventPayload payload) {
        stored.add(payload);
    }

    /** The backends by name. */
    public static final class Backends {
        private final Map<String, TransportBackend> byName = new HashMap<>();

        public final synchronized void register(TransportBackend backend) {
            byName.put(backend.name(), backend);
        }

        public final synchronized TransportBackend findBackend(String name) {
            return byName.get(name);
        }
    }
}
