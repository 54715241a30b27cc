/*
 * Holds one process-wide AtomicBoolean, initially false, in a static field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AtomicFlagHolder {
    public static final AtomicBoolean flag = new AtomicBoolean(false);
}
