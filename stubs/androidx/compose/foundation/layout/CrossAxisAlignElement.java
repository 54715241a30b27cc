// Stand-in for Compose Foundation's Row/Column align elements (androidx.compose.foundation.layout;
// Compose UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

/** Gives a Row child its own vertical, or a Column child its own horizontal, alignment. */
public final class CrossAxisAlignElement extends ModifierNodeElement<CrossAxisAlignElement.AlignNode> {
    public final Object alignment;

    public CrossAxisAlignElement(Object alignment) {
        this.alignment = alignment;
    }

    @Override
    public AlignNode create() {
        return new AlignNode(this.alignment);
    }

    @Override
    public void update(AlignNode node) {
        node.alignment = this.alignment;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CrossAxisAlignElement && ((CrossAxisAlignElement) other).alignment.equals(this.alignment);
    }

    @Override
    public int hashCode() {
        return this.alignment.hashCode();
    }

    public static final class AlignNode extends Modifier.Node implements ParentDataModifierNode {
        Object alignment;

        AlignNode(Object alignment) {
            this.alignment = alignment;
        }

        @Override
        public Object modifyParentData(Density density, Object parentData) {
            RowColumnParentData data = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData
                    : new RowColumnParentData();
            data.crossAxisAlignment = this.alignment;
            return data;
        }
    }
}
