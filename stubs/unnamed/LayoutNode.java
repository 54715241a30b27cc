package unnamed;

/**
 * STAND-IN: Compose UI's layout node as the focus invalidation walks it (its own node-kind masks,
 * the kinds of its children's nodes, its parent); the stand-in UI's own layout node is
 * androidx.compose.ui.node.LayoutNode.
 */
public class LayoutNode {
    public boolean attached;
    public int kinds;
    public int childKinds;
    public LayoutNode parent;
    /** The first entry of its node chain. */
    public NodeFactories head;
}
