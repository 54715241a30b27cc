package unnamed;

/** STAND-IN: Compose UI's NodeChain of a layout node as the hit test reads it: its outermost coordinator. */
public final class NodeChain {
    public Object outerCoordinator;
}
