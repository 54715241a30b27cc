/*
 * Hover icon node that applies a pointer icon to the view of the platform pointer service found
 * for this node.
 */
package unnamed;

public final class PointerHoverIconNode extends HoverIconNode {
    @Override
    public final Object getIconName() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    @Override
    public final void setPointerIcon(ff pointerIcon) {
        // If nothing is registered under LocalKeys.pointerIconService for this node, no icon is
        // applied.
        PointerIconProvider pointerInputManager = (PointerIconProvider) IndexChecker.readLocal(this, LocalKeys.pointerIconService);
        if (pointerInputManager != null) {
            // The provider is cast to PlatformPointerService to reach its view, so any other
            // provider type throws ClassCastException.
            PlatformPointerService pointerIconService = (PlatformPointerService) pointerInputManager;
            // A null icon is replaced by GraphRequestUtils.defaultIcon before it is applied.
            if (pointerIcon == null) {
                IconDefaults.instance.getClass();
                pointerIcon = GraphRequestUtils.defaultIcon;
            }
            IconApplier.shared.apply(((PlatformPointerService) pointerIconService).view, pointerIcon);
        }
    }

    public PointerHoverIconNode(ff pointerIcon, HoverListener listener) {
        super(pointerIcon, listener);
    }
}
