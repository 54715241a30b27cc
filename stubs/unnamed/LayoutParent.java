package unnamed;

/** STAND-IN: the parent end of a node chain link as the focus invalidation reads it. */
public class LayoutParent extends LayoutNode {
}
