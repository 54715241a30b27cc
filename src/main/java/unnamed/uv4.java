package unnamed;

import androidx.compose.runtime.State;

/**
 * Holder: androidx.compose.runtime.State under the name some callers declare it by; the runtime's
 * states reach these callers as MutableStateHolder.
 */
public interface uv4<T> extends State<T> {
}
