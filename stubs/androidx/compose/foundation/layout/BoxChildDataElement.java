// Stand-in for Compose Foundation's androidx.compose.foundation.layout.BoxChildDataElement
// (Compose UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

/** Gives a Box child its own alignment, or makes it take the Box's size (matchParentSize). */
public final class BoxChildDataElement extends ModifierNodeElement<BoxChildDataElement.BoxChildDataNode> {
    public final Alignment alignment;
    public final boolean matchParentSize;

    public BoxChildDataElement(Alignment alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }

    @Override
    public BoxChildDataNode create() {
        return new BoxChildDataNode(this.alignment, this.matchParentSize);
    }

    @Override
    public void update(BoxChildDataNode node) {
        node.alignment = this.alignment;
        node.matchParentSize = this.matchParentSize;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxChildDataElement
                && java.util.Objects.equals(((BoxChildDataElement) other).alignment, this.alignment)
                && ((BoxChildDataElement) other).matchParentSize == this.matchParentSize;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.alignment) * 31 + Boolean.hashCode(this.matchParentSize);
    }

    public static final class BoxChildDataNode extends Modifier.Node implements ParentDataModifierNode {
        Alignment alignment;
        boolean matchParentSize;

        BoxChildDataNode(Alignment alignment, boolean matchParentSize) {
            this.alignment = alignment;
            this.matchParentSize = matchParentSize;
        }

        /**
         * This stub merges into an incoming BoxChildData, keeping its alignment when this one is
         * null and OR-ing matchParentSize. Compose's node ignores parentData and returns itself.
         */
        @Override
        public Object modifyParentData(Density density, Object parentData) {
            BoxChildData data = parentData instanceof BoxChildData ? (BoxChildData) parentData : new BoxChildData();
            if (this.alignment != null) {
                data.alignment = this.alignment;
            }
            data.matchParentSize |= this.matchParentSize;
            return data;
        }
    }
}
