package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

/**
 * The back dispatcher SurfaceAnimation reads from its WindowInsetsHolder (ConnectionHost: the
 * activity's OnBackPressedDispatcher). remove, the code's call, adds the key (the dialog host's back
 * handler) as the dispatcher's newest callback (the flags of the call are not read).
 */
public final class ConnectionHolder {
    public final OnBackPressedDispatcher dispatcher;

    public ConnectionHolder(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void remove(ConnectionKey key, int flags) {
        this.dispatcher.addCallback((OnBackPressedCallback) key);
    }
}
