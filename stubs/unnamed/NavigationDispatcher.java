package unnamed;

import java.util.ArrayList;
import java.util.List;

/** STAND-IN for a navigation event dispatcher (SwitchLambda kind 15): the handlers registered, by priority. */
public final class NavigationDispatcher {
    public final List handlers = new ArrayList();

    public void register(NavigationHandler handler, int priority) {
        this.handlers.add(handler);
    }

    public void unregister(NavigationHandler handler) {
        this.handlers.remove(handler);
    }
}
