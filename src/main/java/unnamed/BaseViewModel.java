package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The base of the screens' view models (the code calls it BaseViewModel and ViewModelBase). A view
 * model belongs to one navigation entry, named by the entry's uuid (its route), and hears when that
 * entry becomes the current screen (ON_SCREEN_ACTIVE) and when another entry takes its place
 * (ON_SCREEN_INACTIVE). The events come through the navigation session's route listener; a
 * callback is given the entry's route, screen and arguments (an empty bundle for an entry opened
 * without arguments, as RouteListener gives them).
 */
public abstract class BaseViewModel {
    /** The route-listener entries this view model added; close() takes them out again. */
    private final ArrayList<ScreenEventListener> screenListeners = new ArrayList<>();

    /**
     * Calls callback on each event of this kind for the route. The view model of a screen is made
     * as the screen first shows, so a route that is already current hears ON_SCREEN_ACTIVE at once.
     */
    public static void observe(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        AppContainer app = AppContainer.getShared();
        NavigationEntry current = app.editorSession.getCurrent();
        boolean active = current != null && route.equals(current.uuid);
        ScreenEventListener listener = new ScreenEventListener(route, event, callback, app.editorSession.findRoute(route), active);
        viewModel.screenListeners.add(listener);
        app.routeListener.add(listener);
        if (active && event == LifecycleEvent.ON_SCREEN_ACTIVE) {
            callback.invoke(current.uuid, current.screen, current.args != null ? current.args : new ArgumentBundle());
        }
    }

    /** The view model is no longer used: its screen events stop. */
    public void close() {
        AppContainer app = AppContainer.getShared();
        for (ScreenEventListener listener : screenListeners) {
            app.routeListener.remove(listener);
        }
        screenListeners.clear();
    }

    // The other names the code registers a screen event by; each hands on to observe.

    public static void registerEvent(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        observe(viewModel, route, event, callback);
    }

    public static void d(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        observe(viewModel, route, event, callback);
    }

    public static void registerLifecycleHandler(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        observe(viewModel, route, event, callback);
    }

    public static void bindEvent(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        observe(viewModel, route, event, callback);
    }

    public static void observeScreen(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        observe(viewModel, route, event, callback);
    }

    public static void addScreenListener(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        observe(viewModel, route, event, callback);
    }

    public static void observeLifecycle(BaseViewModel viewModel, String route, LifecycleEvent event, Function3 callback) {
        observe(viewModel, route, event, callback);
    }

    // The Kotlin view models' form: a block that takes no arguments.

    public final void observeLifecycle(String route, LifecycleEvent event, Function0 block) {
        observe(this, route, event, new BlockCallback(block));
    }

    public final void observeOnScreen(String route, LifecycleEvent event, Function0 block) {
        observe(this, route, event, new BlockCallback(block));
    }

    public final void onLifecycleEvent(String route, LifecycleEvent event, Function0 block) {
        observe(this, route, event, new BlockCallback(block));
    }

    public final void onLifecyclePhase(String route, LifecycleEvent event, Function0 block) {
        observe(this, route, event, new BlockCallback(block));
    }

    /** A route-listener entry: turns the changes of the current route into one route's events. */
    static final class ScreenEventListener implements Function3 {
        final String route;
        final LifecycleEvent event;
        final Function3 callback;
        boolean active;
        Object screen;
        Object args;

        ScreenEventListener(String route, LifecycleEvent event, Function3 callback, NavigationEntry entry, boolean active) {
            this.route = route;
            this.event = event;
            this.callback = callback;
            this.active = active;
            if (entry != null) {
                this.screen = entry.screen;
                this.args = entry.args != null ? entry.args : new ArgumentBundle();
            }
        }

        @Override
        public Object invoke(Object uuid, Object screen, Object args) {
            boolean nowActive = route.equals(uuid);
            boolean wasActive = active;
            active = nowActive;
            if (nowActive) {
                this.screen = screen;
                this.args = args;
                if (event == LifecycleEvent.ON_SCREEN_ACTIVE) {
                    callback.invoke(uuid, screen, args);
                }
            } else if (wasActive && event == LifecycleEvent.ON_SCREEN_INACTIVE) {
                callback.invoke(route, this.screen, this.args);
            }
            return Unit.INSTANCE;
        }
    }

    /** A no-argument block as a screen-event callback. */
    static final class BlockCallback implements Function3 {
        final Function0 block;

        BlockCallback(Function0 block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object route, Object screen, Object args) {
            block.invoke();
            return Unit.INSTANCE;
        }
    }
}
