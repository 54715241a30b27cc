// Stand-in for Compose UI's androidx.compose.ui.graphics.Shape (Compose UI cannot be had here; see
// README "Stand-ins").
package androidx.compose.ui.graphics;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface Shape {
    /** The outline of this shape over an area of the given size (a packed Size). */
    Outline createOutline(long size, LayoutDirection layoutDirection, Density density);
}
