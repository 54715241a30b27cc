/*
 * A Compose State that also reports whether it is currently active.
 */
package unnamed;

import androidx.compose.runtime.State;

public interface Toggleable extends State {
    boolean isActive();
}
