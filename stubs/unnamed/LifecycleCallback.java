package unnamed;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * STAND-IN for a library observer that hands the events of the lifecycle it watches on to its own
 * registry (PathLambda kind 17): the registry follows the owner's lifecycle while registered.
 */
public final class LifecycleCallback implements LifecycleEventObserver, kotlin.jvm.functions.Function3 {
    public final LifecycleRegistry registry;
    public final byte kind;

    public LifecycleCallback(LifecycleRegistry registry, byte kind) {
        this.registry = registry;
        this.kind = kind;
    }

    public LifecycleCallback(byte kind) {
        this(null, kind);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (this.registry != null) {
            this.registry.handleLifecycleEvent(event);
        }
    }

    /**
     * Kind 14: the screen-inactive callback of NavigationAction 17's view model (BaseViewModel.observe:
     * route, screen, arguments), a mode nothing in the code creates; the view model keeps no state,
     * so there is nothing to let go.
     */
    @Override
    public Object invoke(Object route, Object screen, Object args) {
        return kotlin.Unit.INSTANCE;
    }
}
