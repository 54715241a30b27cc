/*
 * Delegating modifier node that declares no members beyond DelegatingNode.
 */
package unnamed;

import androidx.compose.ui.node.DelegatingNode;

public final class EmptyNode extends DelegatingNode {
}
