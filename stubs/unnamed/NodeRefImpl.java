package unnamed;

/** STAND-IN: a segment of Guava's MapMakerInternalMap (see NodeRef), with the queue its weakly held keys are cleared into. */
public final class NodeRefImpl extends NodeRef {
    public final java.lang.ref.ReferenceQueue queue = new java.lang.ref.ReferenceQueue();

    public NodeRefImpl(NodeContext map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
