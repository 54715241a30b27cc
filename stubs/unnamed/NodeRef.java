package unnamed;

/** STAND-IN: a segment of Guava's MapMakerInternalMap: its map and initial table size. */
public abstract class NodeRef {
    public final NodeContext map;
    public final int initialCapacity;

    protected NodeRef(NodeContext map, int initialCapacity) {
        this.map = map;
        this.initialCapacity = initialCapacity;
    }
}
