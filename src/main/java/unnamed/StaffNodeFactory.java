package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

public final class StaffNodeFactory extends ModifierNodeElement {
    public final StaffSource source;

    public StaffNodeFactory(StaffSource source) {
        this.source = source;
    }

    @Override
    public final ModifierNode create() {
        StaffLayoutNode staffLayoutNode = new StaffLayoutNode();
        staffLayoutNode.source = this.source;
        return staffLayoutNode;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        StaffLayoutNode staffLayoutNode = (StaffLayoutNode) modifierNode;
        staffLayoutNode.source = this.source;
    }

    @Override
    public final boolean equals(Object obj) {
        StaffNodeFactory other = null;
        if (this == obj) {
            return true;
        }
        if (obj instanceof StaffNodeFactory) {
            other = (StaffNodeFactory) obj;
        }
        if (other == null) {
            return false;
        }
        return GraphRequestUtils.objectsEqual(this.source, other.source);
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
