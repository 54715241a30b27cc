/*
 * Coroutine context element with one callback that takes a context and a throwable and may itself
 * throw.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CompletionCallback extends CoroutineContext.Element {
    void onCompletion(CoroutineContext context, Throwable exception) throws Throwable;
}
