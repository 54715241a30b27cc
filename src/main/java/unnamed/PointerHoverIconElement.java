/*
 * Describes a hover-icon modifier that creates a PointerHoverIconNode for its icon and updates an
 * existing node when the icon changes. Equality and hashing use only the icon, so elements with
 * equal icons count as unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

public final class PointerHoverIconElement extends ModifierNodeElement {
    public final PointerIcon icon;

    public PointerHoverIconElement(PointerIcon pointerIcon) {
        this.icon = pointerIcon;
    }

    @Override
    public final Modifier.Node create() {
        return new PointerHoverIconNode(this.icon, null);
    }

    @Override
    public final void update(Modifier.Node layoutNode) {
        HoverIconNode hoverIconNode = (PointerHoverIconNode) layoutNode;
        PointerIcon pointerIcon = hoverIconNode.icon;
        PointerIcon pointerIcon2 = this.icon;
        // The node is touched only if the icon differs, and invalidated only when it overrides its
        // descendants' icons.
        if (!GraphRequestUtils.objectsEqual(pointerIcon, pointerIcon2)) {
            hoverIconNode.icon = pointerIcon2;
            if (hoverIconNode.overrideDescendants) {
                hoverIconNode.invalidatePointerIcon();
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerHoverIconElement)) {
            return false;
        }
        PointerHoverIconElement pointerHoverIconElement = (PointerHoverIconElement) obj;
        return this.icon.equals(pointerHoverIconElement.icon);
    }

    @Override
    public final int hashCode() {
        // 1237 is Boolean.hashCode(false), matching the overrideDescendants=false that toString
        // reports.
        return (this.icon.hashCode() * 31) + 1237;
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + this.icon + ", overrideDescendants=false)";
    }
}
