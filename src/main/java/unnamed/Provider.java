package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Single-method source of a ScopeContext.
 */
public interface Provider {
    CoroutineContext provide();
}
