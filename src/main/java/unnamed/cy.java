/*
 * Interface whose g receives a density, a total size, child sizes, a layout direction and an
 * output position array; b defaults to 0.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface cy {
    default float b() {
        return 0.0f;
    }

    void g(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
