package unnamed;

/**
 * STAND-IN: Compose UI's node lookup (DelegatableNode.requireLayoutNode) R8 merged into
 * CommonUtilsKt.invalidateLayout: the layout node of an element, to be laid out again. This host
 * lays out again on each frame, so there is nothing to mark.
 */
public final class NodeLookup {
    private NodeLookup() {
    }

    public static LayoutHandle requireLayoutNode(Object element) {
        return new LayoutHandle(element);
    }

    /** A layout node as the lookup gives it. */
    public static final class LayoutHandle {
        public final Object element;

        LayoutHandle(Object element) {
            this.element = element;
        }

        public void invalidate() {
        }
    }
}
