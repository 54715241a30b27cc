/*
 * Hover icon node that reports its own icon name and accepts hover input only for tool types 3 and
 * 4.
 */
package unnamed;

public final class StylusHoverIconNode extends HoverIconNode {
    @Override
    public final Object getIconName() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    @Override
    public final boolean isStylusHover(int toolType) {
        return toolType == 3 || toolType == 4;
    }

    public StylusHoverIconNode(ff pointerIcon, HoverListener listener) {
        super(pointerIcon, listener);
    }
}
