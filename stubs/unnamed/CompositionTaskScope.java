// Stand-in for Compose's RememberedCoroutineScope (see README "Stand-ins"): a coroutine scope over
// the composition's apply context.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CompositionTaskScope implements CoroutineScope {
    private final CoroutineContext context;

    public CompositionTaskScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
