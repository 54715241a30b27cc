// Stand-in for Compose UI's androidx.compose.ui.node.UiApplier (Compose UI cannot be had here; see
// README "Stand-ins").
package androidx.compose.ui.node;

import androidx.compose.runtime.AbstractApplier;

/** Applies the composition's node changes to a layout-node tree. */
public final class UiApplier extends AbstractApplier<LayoutNode> {
    public UiApplier(LayoutNode root) {
        super(root);
    }

    @Override
    public void insertTopDown(int index, LayoutNode instance) {
        // Nodes are inserted bottom-up, so that a subtree is complete before it joins the tree.
    }

    @Override
    public void insertBottomUp(int index, LayoutNode instance) {
        getCurrent().insertAt$ui(index, instance);
    }

    @Override
    public void remove(int index, int count) {
        getCurrent().removeAt$ui(index, count);
    }

    @Override
    public void move(int from, int to, int count) {
        getCurrent().move$ui(from, to, count);
    }

    @Override
    protected void onClear() {
        getRoot().removeAll$ui();
    }

    @Override
    public void onEndChanges() {
        getRoot().invalidateMeasurement();
    }
}
