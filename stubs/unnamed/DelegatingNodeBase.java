package unnamed;

import androidx.compose.ui.node.DelegatingNode;

/** STAND-IN: Compose UI's DelegatingNode under the name FocusTargetNode extends. */
public abstract class DelegatingNodeBase extends DelegatingNode {
}
