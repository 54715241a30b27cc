// Stand-in for Compose UI's androidx.compose.ui.node.GlobalPositionAwareModifierNode (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.ui.node;

import androidx.compose.ui.layout.LayoutCoordinates;

/** A node told when its position in the window or its size changed after a layout pass. */
public interface GlobalPositionAwareModifierNode {
    void onGloballyPositioned(LayoutCoordinates coordinates);
}
