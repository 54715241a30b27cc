package unnamed;

/** STAND-IN: Guava's MapMakerInternalMap (a concurrent map) as its entry helper receives it: the helper it makes entries with. */
public class NodeContext {
    public final NodeFactory helper;

    public NodeContext(NodeFactory helper) {
        this.helper = helper;
    }
}
