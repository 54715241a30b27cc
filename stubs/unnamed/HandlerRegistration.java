package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** STAND-IN (see NavigationDispatcher): the onDispose that frees the state of its handler again. */
public final class HandlerRegistration implements DisposableEffectResult {
    public final NavigationHandler handler;
    public final NavigationEventState state;
    public final byte kind;

    public HandlerRegistration(NavigationHandler handler, NavigationEventState state, byte kind) {
        this.handler = handler;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (this.state.handler == this.handler) {
            this.state.handler = null;
        }
    }
}
