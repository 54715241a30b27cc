/*
 * Four-argument Kotlin function type with untyped Object parameters and result.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public interface ComposeFunction4 extends Function4 {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
