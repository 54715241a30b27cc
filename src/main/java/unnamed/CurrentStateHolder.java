/*
 * One process-wide atomic reference to the current state, initially MiscUtils.DEFAULT_PROVIDER.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class CurrentStateHolder {

    public static final AtomicReference currentState = new AtomicReference<>(MiscUtils.DEFAULT_PROVIDER);
}
