package unnamed;

import androidx.compose.runtime.RememberObserver;

/**
 * Holder: the Compose runtime's RememberObserver (onRemembered, onForgotten, onAbandoned) under
 * the name its implementers use.
 */
public interface PainterObserver extends RememberObserver {
}
