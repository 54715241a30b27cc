// Stand-in for Compose UI's androidx.compose.ui.Modifier (Compose UI cannot be had here; see
// README "Stand-ins"): the chain of elements a layout node is decorated with, and Modifier.Node,
// the per-node state an element creates.
package androidx.compose.ui;

import androidx.compose.ui.node.LayoutNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * An ordered chain of {@link Element}s. {@code a.then(b)} puts b after (inside) a; the empty
 * chain is {@link #Companion}.
 */
public interface Modifier {
    /** The empty modifier, the start of every chain. */
    Companion Companion = new Companion();

    <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation);

    boolean any(Function1<? super Element, Boolean> predicate);

    boolean all(Function1<? super Element, Boolean> predicate);

    default Modifier then(Modifier other) {
        return other == Companion ? this : new CombinedModifier(this, other);
    }

    /** The empty chain. */
    final class Companion implements Modifier {
        private Companion() {
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return initial;
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return initial;
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return false;
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return true;
        }

        @Override
        public Modifier then(Modifier other) {
            return other;
        }

        @Override
        public String toString() {
            return "Modifier";
        }
    }

    /** One link of a chain. */
    interface Element extends Modifier {
        @Override
        default <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return operation.invoke(initial, this);
        }

        @Override
        default <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return operation.invoke(this, initial);
        }

        @Override
        default boolean any(Function1<? super Element, Boolean> predicate) {
            return predicate.invoke(this);
        }

        @Override
        default boolean all(Function1<? super Element, Boolean> predicate) {
            return predicate.invoke(this);
        }
    }

    /**
     * The state one element keeps on one layout node. A ModifierNodeElement creates it and updates
     * it when the chain is set again; the layout node attaches it while the node is in a view and
     * detaches it when the element leaves the chain or the node leaves the tree. What a node does
     * (layout, draw, pointer input, parent data, ...) follows from the node interfaces in
     * androidx.compose.ui.node that it implements.
     */
    abstract class Node {
        private LayoutNode layoutNode;
        private boolean attached;
        private kotlinx.coroutines.CoroutineScope coroutineScope;
        private kotlinx.coroutines.CompletableJob coroutineJob;

        public final Node getNode() {
            return this;
        }

        public final boolean isAttached() {
            return this.attached;
        }

        /** The layout node this node decorates; null while detached. */
        public final LayoutNode getLayoutNode$ui() {
            return this.layoutNode;
        }

        public void onAttach() {
        }

        public void onDetach() {
        }

        /** Called by the layout node that takes this node into its chain. */
        public final void attach$ui(LayoutNode owner) {
            this.layoutNode = owner;
            this.attached = true;
            for (Node delegate : getDelegates$ui()) {
                delegate.attach$ui(owner);
            }
            onAttach();
        }

        /** The nodes this node hands work to (a DelegatingNode's); they are attached and detached with it. */
        public java.util.List<Node> getDelegates$ui() {
            return java.util.Collections.emptyList();
        }

        /** Called by the layout node when this node leaves its chain or the tree. */
        public final void detach$ui() {
            onDetach();
            for (Node delegate : getDelegates$ui()) {
                if (delegate.isAttached()) {
                    delegate.detach$ui();
                }
            }
            this.attached = false;
            this.layoutNode = null;
            if (this.coroutineJob != null) {
                this.coroutineJob.cancel(null);
                this.coroutineJob = null;
                this.coroutineScope = null;
            }
        }

        /**
         * A scope on the main thread for work this node starts (gesture detection, animations);
         * it is cancelled when the node is detached.
         */
        public final kotlinx.coroutines.CoroutineScope getCoroutineScope() {
            if (this.coroutineScope == null) {
                this.coroutineJob = kotlinx.coroutines.JobKt.Job(null);
                this.coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                        kotlinx.coroutines.Dispatchers.getMain().plus(this.coroutineJob));
            }
            return this.coroutineScope;
        }

        /** Asks for this node's layout node to be drawn again. */
        public final void invalidateDraw() {
            if (this.layoutNode != null) {
                this.layoutNode.invalidateDraw();
            }
        }

        /** Asks for this node's layout node to be measured and laid out again. */
        public final void invalidateMeasurement() {
            if (this.layoutNode != null) {
                this.layoutNode.invalidateMeasurement();
            }
        }
    }
}
