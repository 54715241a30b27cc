// Stand-in for Compose Foundation's androidx.compose.foundation.layout.LayoutWeightNode (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

/** The weight of a Row or Column child; with fill, the child takes all of its share. */
public final class LayoutWeightNode extends Modifier.Node implements ParentDataModifierNode {
    public float weight;
    public boolean fill;

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        RowColumnParentData data = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData
                : new RowColumnParentData();
        data.weight = this.weight;
        data.fill = this.fill;
        return data;
    }
}
