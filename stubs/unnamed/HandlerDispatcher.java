package unnamed;

import android.os.Handler;

/** STAND-IN for a dispatcher over an Android handler (DispatchFunction kind 26): the handler it posts to. */
public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
