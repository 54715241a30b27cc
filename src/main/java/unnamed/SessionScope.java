/*
 * A PointerInputScope under its own name; it adds no members.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.Density;

public interface SessionScope extends PointerInputScope {
}
