package unnamed;

/** STAND-IN: one of the hit test sources a coordinator tests its children with. */
public final class NodeSourceHandle {
    public final HitTestStrategy strategy;

    public NodeSourceHandle(HitTestStrategy strategy) {
        this.strategy = strategy;
    }
}
