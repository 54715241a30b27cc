package unnamed;

import androidx.compose.ui.Modifier;

/**
 * STAND-IN: Compose UI's HoverIconModifierNode as the code names it: the node that shows a pointer
 * icon while a pointer hovers; its subclasses name the icon kind. The stand-in has no hover events.
 */
public abstract class HoverIconNode extends Modifier.Node {
    public abstract Object getIconName();
}
