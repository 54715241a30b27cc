/*
 * Marks a removed Node; a node printing x shows as Removed[x].
 */
package unnamed;

public final class RemovedItem {

    public final Node item;

    public RemovedItem(Node item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + item + "]";
    }
}
