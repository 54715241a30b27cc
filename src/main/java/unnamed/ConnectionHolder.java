package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The insets connection SurfaceAnimation reads from its WindowInsetsHolder: the keys it serves.
 * remove takes one out (the flags of the code's call are not read).
 */
public final class ConnectionHolder {
    public final Set keys = new LinkedHashSet();

    public void add(ConnectionKey key) {
        this.keys.add(key);
    }

    public void remove(ConnectionKey key, int flags) {
        this.keys.remove(key);
    }
}
