/*
 * Coroutine scope whose provide method returns its own coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface Provider extends CoroutineScope {
    default CoroutineContext provide() { return getCoroutineContext(); }
}
