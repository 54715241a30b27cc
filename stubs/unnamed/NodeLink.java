package unnamed;

/** STAND-IN: a node chain's link as the focus invalidation reads it: its node and the next one's parent. */
public final class NodeLink {
    public Object node;
    public LayoutParent next;
}
