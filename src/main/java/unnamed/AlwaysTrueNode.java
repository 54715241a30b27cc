/*
 * A LinkedNodeHead that is also Incomplete, always reporting itself active and never closed, and
 * serving as its own node.
 */
package unnamed;

public final class AlwaysTrueNode extends LinkedNodeHead implements Incomplete {

    @Override public final boolean isActive() { return true; }
    @Override public final AlwaysTrueNode getNode() { return this; }
    @Override public final boolean isClosed() { return false; }
    @Override public final String toString() { return super.toString(); }
}
