package unnamed;

/** STAND-IN: a node the Compose runtime may reuse (ComposeNodeLifecycleCallback), as ComposeLambda 24 names it. */
public interface ReusableNode {
}
