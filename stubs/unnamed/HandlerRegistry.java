package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * STAND-IN for a library's registry of pending handlers (DispatchFunction kinds 0 and 24): a
 * handler is removed when the job it waits on completes, whatever the outcome.
 */
public final class HandlerRegistry {
    public final Set handlers = new LinkedHashSet();

    public void add(Object handler) {
        this.handlers.add(handler);
    }

    public void remove(Object handler) {
        this.handlers.remove(handler);
    }
}
