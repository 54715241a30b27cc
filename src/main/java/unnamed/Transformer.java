/*
 * Single-method contract that maps a value to a result through a transform that also takes a
 * Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Transformer {
    Object transform(Object value, Continuation context);
}
