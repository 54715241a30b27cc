// Stand-in for Compose UI's androidx.compose.ui.layout.IntrinsicMeasureScope (Compose UI cannot
// be had here; see README "Stand-ins").
package androidx.compose.ui.layout;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface IntrinsicMeasureScope extends Density {
    LayoutDirection getLayoutDirection();
}
