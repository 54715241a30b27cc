package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Base of the screens' view models (also named ViewModelBase). A view model observes its own
 * screen, the route it was made for: ON_SCREEN_ACTIVE when that route becomes the one on top of
 * the navigation stack, ON_SCREEN_INACTIVE when another route takes its place. The callbacks take
 * the route's (uuid, ChooserType, ArgumentBundle), as the route-change listeners do. The app
 * container hands each route change in through SCREEN_EVENTS (a RouteListener listener).
 * A callback registered while its route is already on top runs at once for ON_SCREEN_ACTIVE.
 * close() drops the view model's callbacks.
 */
public abstract class BaseViewModel implements AutoCloseable {
    /** The registered callbacks of all view models: {view model, route, event, callback}. */
    static final ArrayList<Object[]> observers = new ArrayList<>();

    /** The route on top, as the last route change gave it: {uuid, screen, arguments}. */
    static Object[] activeRoute;

    /** The route-change listener the app container registers. */
    public static final Function3 SCREEN_EVENTS = new Function3() {
        @Override
        public Object invoke(Object uuid, Object screen, Object args) {
            onRouteChanged((String) uuid, screen, args);
            return Unit.INSTANCE;
        }
    };

    public BaseViewModel() {
    }

    /** Tells the observers of the route that was on top and of the new one. */
    public static void onRouteChanged(String uuid, Object screen, Object args) {
        Object[] previous = activeRoute;
        if (previous != null && previous[0].equals(uuid)) {
            return;
        }
        activeRoute = new Object[]{uuid, screen, args};
        if (previous != null) {
            dispatch(previous, LifecycleEvent.ON_SCREEN_INACTIVE);
        }
        dispatch(activeRoute, LifecycleEvent.ON_SCREEN_ACTIVE);
    }

    private static void dispatch(Object[] route, LifecycleEvent event) {
        ArrayList<Object[]> matching = new ArrayList<>();
        synchronized (observers) {
            for (Object[] observer : observers) {
                if (observer[2] == event && observer[1].equals(route[0])) {
                    matching.add(observer);
                }
            }
        }
        for (Object[] observer : matching) {
            ((Function3) observer[3]).invoke(route[0], route[1], route[2]);
        }
    }

    /** Registers callback for event on the screen of route. */
    public static void registerEvent(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        synchronized (observers) {
            observers.add(new Object[]{viewModel, route, event, callback});
        }
        Object[] active = activeRoute;
        if (event == LifecycleEvent.ON_SCREEN_ACTIVE && active != null && active[0].equals(route)) {
            callback.invoke(active[0], active[1], active[2]);
        }
    }

    // The names the view models call registerEvent by.

    public static void d(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        registerEvent(viewModel, route, event, callback);
    }

    public static void observe(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        registerEvent(viewModel, route, event, callback);
    }

    public static void registerLifecycleHandler(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        registerEvent(viewModel, route, event, callback);
    }

    public static void observeScreen(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        registerEvent(viewModel, route, event, callback);
    }

    public static void addScreenListener(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        registerEvent(viewModel, route, event, callback);
    }

    public static void observeLifecycle(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        registerEvent(viewModel, route, event, callback);
    }

    public static void bindEvent(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        registerEvent(viewModel, route, event, callback);
    }

    /** Drops this view model's callbacks. */
    @Override
    public void close() {
        synchronized (observers) {
            observers.removeIf(observer -> observer[0] == this);
        }
    }
}
