package unnamed;

/**
 * Adds no members; all behaviour comes from DelegatingNodeBase.
 */
public final class EmptyNode extends DelegatingNodeBase {
}
