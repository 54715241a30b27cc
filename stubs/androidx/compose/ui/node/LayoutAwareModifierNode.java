// Stand-in for Compose UI's androidx.compose.ui.node.LayoutAwareModifierNode (Compose UI cannot be
// had here; see README "Stand-ins").
package androidx.compose.ui.node;

import androidx.compose.ui.layout.LayoutCoordinates;

/** A node told the size it was measured at and where it was placed. */
public interface LayoutAwareModifierNode {
    /** size is a packed IntSize. */
    default void onRemeasured(long size) {
    }

    default void onPlaced(LayoutCoordinates coordinates) {
    }
}
