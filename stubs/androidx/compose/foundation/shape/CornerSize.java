// Stand-in for Compose Foundation's androidx.compose.foundation.shape.CornerSize (Compose UI cannot
// be had here; see README "Stand-ins"): the size of one rounded corner.
package androidx.compose.foundation.shape;

import androidx.compose.ui.unit.Density;

public interface CornerSize {
    /** The corner's radius in pixels for a shape of shapeSize (a packed Size). */
    float toPx(long shapeSize, Density density);
}
