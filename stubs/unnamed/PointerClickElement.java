// Stand-in for a Compose UI pointer-input element (see README "Stand-ins"): a node that hands
// every pointer event on its layout to the callback, as (event, pass, bounds).
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.node.PointerInputModifierNode;

public final class PointerClickElement extends ModifierNodeElement<PointerClickElement.Node> {
    public final CallbackTriple callback;

    public PointerClickElement(CallbackTriple callback) {
        this.callback = callback;
    }

    @Override
    public Node create() {
        return new Node(this.callback);
    }

    @Override
    public void update(Node node) {
        node.callback = this.callback;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PointerClickElement && ((PointerClickElement) other).callback == this.callback;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.callback);
    }

    public static final class Node extends Modifier.Node implements PointerInputModifierNode {
        CallbackTriple callback;

        Node(CallbackTriple callback) {
            this.callback = callback;
        }

        @Override
        public void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
            this.callback.invoke(pointerEvent, pass, bounds);
        }

        /**
         * Cancellation is dropped in this stub, so the callback never sees it; Compose's
         * suspending pointer-input node instead hands its handlers a synthetic cancel event.
         */
        @Override
        public void onCancelPointerInput() {
        }
    }
}
