package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for the key a modifier element compares by (KeyedWrapper: equal elements hold equal
 * callbacks).
 */
public interface KeyedValue {
    Function1 getKey();
}
