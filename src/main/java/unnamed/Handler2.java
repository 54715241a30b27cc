/*
 * Defines process, which takes a Transformer session and a Continuation and returns an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Handler2 {
    Object process(Transformer session, Continuation continuation);
}
