// Stand-in for Compose UI's Modifier.Node as the code walks a chain of them (see README
// "Stand-ins"): the node itself (node), the next node towards the layout (child), the kinds of
// this node (kindMask) and the kinds of it and the nodes after it (aggregateMask).
package unnamed;

public abstract class NodeState implements NodeHost {
    public NodeState node = this;
    public NodeState child;
    public int kindMask;
    public int aggregateMask;

    /** A text's inline child's parent data: the link scope and the range it stands for. */
    public kotlin.Pair holder;
}
