// Stand-in for Compose UI's androidx.compose.ui.node.LayoutModifierNode (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.node;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

/** A node that measures and places what it decorates (padding, size, offset, ...). */
public interface LayoutModifierNode {
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
