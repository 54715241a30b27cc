/*
 * Caches the platform tap timeout, in milliseconds, from ViewConfiguration when the class loads,
 * together with a zero flag constant.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class TapTimeouts {
    public static final int NO_FLAGS = 0;
    public static final long TAP_TIMEOUT;
    
    static {
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }
}
