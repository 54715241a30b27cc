/*
 * A Density that also reports whether it is attached and its layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;

public interface LayoutDirectionScope extends Density {
   boolean isAttached();

   LayoutDirection getLayoutDirection();
}
