/*
 * Describes a stylus hover modifier whose icon is always Icons.DEFAULT, so only the touch bounds
 * expansion varies between elements. update resets a node's icon to the default when it differs
 * and always copies the bounds, which may be null.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

public final class StylusHoverIconElement extends ModifierNodeElement {
    public final StylusTouchBounds touchBoundsExpansion;

    public StylusHoverIconElement(StylusTouchBounds stylusTouchBounds) {
        this.touchBoundsExpansion = stylusTouchBounds;
    }

    @Override
    public final Modifier.Node create() {
        PointerIcon pointerIcon = Icons.DEFAULT;
        return new StylusHoverIconNode(pointerIcon, this.touchBoundsExpansion);
    }

    @Override
    public final void update(Modifier.Node layoutNode) {
        HoverIconNode hoverIconNode = (StylusHoverIconNode) layoutNode;
        PointerIcon pointerIcon = hoverIconNode.icon;
        PointerIcon pointerIcon2 = Icons.DEFAULT;
        if (!GraphRequestUtils.objectsEqual(pointerIcon, pointerIcon2)) {
            hoverIconNode.icon = pointerIcon2;
            if (hoverIconNode.overrideDescendants) {
                hoverIconNode.invalidatePointerIcon();
            }
        }
        // Bounds are assigned without a comparison, so every update passes on the current
        // element's value.
        hoverIconNode.touchBounds = this.touchBoundsExpansion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StylusHoverIconElement)) {
            return false;
        }
        StylusHoverIconElement stylusHoverIconElement = (StylusHoverIconElement) obj;
        PointerIcon pointerIcon = Icons.DEFAULT;
        // Only the touch bounds decide equality, compared null-safely through objectsEqual.
        return pointerIcon.equals(pointerIcon) && GraphRequestUtils.objectsEqual(this.touchBoundsExpansion, stylusHoverIconElement.touchBoundsExpansion);
    }

    @Override
    public final int hashCode() {
        int hashCode = (1022 * 31) + 1237;
        StylusTouchBounds stylusTouchBounds = this.touchBoundsExpansion;
        // All non-null bounds add the same constant, so the hash separates only null from non-null
        // bounds. Equal elements still get equal hashes.
        return (hashCode * 31) + (stylusTouchBounds != null ? 905970895 : 0);
    }

    @Override
    public final String toString() {
        return "StylusHoverIconModifierElement(icon=" + Icons.DEFAULT + ", overrideDescendants=false, touchBoundsExpansion=" + this.touchBoundsExpansion + ")";
    }
}
