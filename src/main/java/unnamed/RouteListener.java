package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

/**
 * Told by the navigation session (EditorSession) after each change of the route stack; passes a
 * new current route on to the registered listeners as (route id, screen, arguments; an empty
 * bundle for a route opened without arguments, as the listeners take none as null), then closes
 * the view models of the entries that left the stack (ScopedModels), so a screen that left hears
 * that it is no longer current (its back handler ends with it). The app
 * container registers the licence check (ComposeBlock kind 16) here.
 */
public final class RouteListener {
    public final ArrayList listeners = new ArrayList();

    public final void add(Function3 listener) {
        listeners.add(listener);
    }

    public final void remove(Function3 listener) {
        listeners.remove(listener);
    }

    public final void onRouteChanged(NavigationEntry before, NavigationEntry after, NavigationStack stack) {
        if (after != null && (before == null || !before.uuid.equals(after.uuid))) {
            for (Object listener : new ArrayList(listeners)) {
                ((Function3) listener).invoke(after.uuid, after.screen, after.args != null ? after.args : new ArgumentBundle());
            }
        }
        ScopedModels.closeRemoved(stack);
    }
}
