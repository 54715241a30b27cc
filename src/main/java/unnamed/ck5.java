/*
 * Interface whose single method a maps a CompositionLocalMap to a value.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public interface ck5 {
    Object a(final CompositionLocalMap source);
}
