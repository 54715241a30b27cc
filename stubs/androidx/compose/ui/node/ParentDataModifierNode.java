// Stand-in for Compose UI's androidx.compose.ui.node.ParentDataModifierNode (Compose UI cannot be
// had here; see README "Stand-ins").
package androidx.compose.ui.node;

import androidx.compose.ui.unit.Density;

/** A node that leaves data for the parent's measure policy (weight, alignment, ...). */
public interface ParentDataModifierNode {
    /** Returns the parent data with this node's part added; parentData is what nodes after it left. */
    Object modifyParentData(Density density, Object parentData);
}
