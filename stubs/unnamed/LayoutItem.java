package unnamed;

/**
 * STAND-IN for Compose UI's layout node as its children are ordered for drawing (ItemComparator
 * kind 11: by the layer's zIndex, then by the place order).
 */
public class LayoutItem {
    /** The node's own drawing layer. */
    public static final class Layer {
        public float zIndex;
    }

    /** The node as the comparator reads it: its layer. */
    public static final class Node {
        public final Layer layer = new Layer();
    }

    public final Node node = new Node();
    private int placeOrder;

    public int placeOrder() {
        return this.placeOrder;
    }

    public void setPlaceOrder(int placeOrder) {
        this.placeOrder = placeOrder;
    }
}
