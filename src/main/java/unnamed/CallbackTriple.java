/*
 * Narrows Kotlin's three-argument function type to an invoke that takes and returns plain Objects.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface CallbackTriple extends Function3 {
    Object invoke(Object p1, Object p2, Object p3);
}
