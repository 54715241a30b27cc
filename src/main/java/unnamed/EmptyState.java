/*
 * Implements Incomplete with no node, so getNode always returns null. isActive reports the
 * constructor flag, and toString renders "Empty{Active}" or "Empty{New}" from that flag.
 */
package unnamed;

public final class EmptyState implements Incomplete {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final AlwaysTrueNode getNode() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        sb.append(this.active ? "Active" : "New");
        sb.append('}');

        return sb.toString();
    }
}
