package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * STAND-IN for two library holders the decompiled PathLambda names alike: kind 10's holder of
 * connection tokens (release(token) lets one go; ConnectionTask takes it back when its effect
 * ends) and kind 14's view interop filter (dispatchState: whether the view took the gesture that
 * began with the last down event).
 */
public final class BrowserConnection {
    public final Set tokens = new LinkedHashSet();
    public DispatchMode dispatchState = DispatchMode.Unknown;

    public void release(ConnectionToken token, int flags) {
        this.tokens.remove(token);
    }

    public void hold(ConnectionToken token) {
        this.tokens.add(token);
    }
}
