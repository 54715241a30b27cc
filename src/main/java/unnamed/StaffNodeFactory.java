package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

/**
 * A staff's canvas as a modifier element (Compose's draw-behind element: its node draws the
 * source, and elements with the same source are equal): StaffView's and the drill's question
 * staff's canvases.
 */
public final class StaffNodeFactory extends ModifierNodeElement {
    public final StaffSource source;

    public StaffNodeFactory(StaffSource source) {
        this.source = source;
    }

    @Override
    public final Modifier.Node create() {
        StaffLayoutNode staffLayoutNode = new StaffLayoutNode();
        staffLayoutNode.source = this.source;
        return staffLayoutNode;
    }

    @Override
    public final void update(Modifier.Node modifierNode) {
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
