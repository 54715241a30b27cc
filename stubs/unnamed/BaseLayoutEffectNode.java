package unnamed;

import androidx.compose.ui.Modifier;

/** STAND-IN: Compose UI's layout coordinates of a node (a NodeCoordinator) as the focusable node keeps them. */
public abstract class BaseLayoutEffectNode {
    public abstract Modifier.Node getNode();
}
