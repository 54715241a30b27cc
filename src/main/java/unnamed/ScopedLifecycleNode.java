/*
 * Reports layout bounds through a resolver function and keeps a shared NodeAttachment in step with
 * its own attach state. onAttach and onDetach write the state into the attachment and set or clear
 * its back-reference to this node. boundsOf asks the resolver only while the node is attached, and
 * caches each non-null result. Otherwise it returns the cached rectangle, which starts as
 * Rect2.ZERO. Local values come from a lazy delegate built around a FlowSource.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;

public final class ScopedLifecycleNode extends BaseNode implements TypedScope, ExpressionCatalog {
    public NodeAttachment attachment;
    public Function1 primarySource;
    public Function1 secondarySource;
    public Function1 resolver;
    public Job pendingLink;
    public final LazyValue lazyDelegate;
    public Rect2 lastResolved;

    public ScopedLifecycleNode(NodeAttachment attachment, Function1 primarySource, Function1 secondarySource, Function1 resolver) {
        this.attachment = attachment;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.resolver = resolver;
        // getLocalValues reads its map through this delegate.
        this.lazyDelegate = LazyHelpers.lazyOf(new FlowSource(this, (byte) 4));
        this.lastResolved = Rect2.ZERO;
    }

    @Override
    public final LocalValueMap getLocalValues() {
        return (LocalValueMap) this.lazyDelegate.getValue();
    }

    @Override
    public final void onAttach() {
        NodeAttachment nodeAttachment = this.attachment;
        nodeAttachment.state = AttachState.Attached;
        // The attachment points back to this node only while it is attached; onDetach clears the
        // reference.
        nodeAttachment.node = this;
    }

    @Override
    public final void onDetach() {
        NodeAttachment nodeAttachment = this.attachment;
        nodeAttachment.state = AttachState.Detached;
        nodeAttachment.node = null;
    }

    @Override
    public final long topLeftOf(LayoutHandle layout) {
        // Uses the same bounds lookup, so while detached it returns the top-left of the cached
        // rectangle.
        return boundsOf(layout).packedTopLeft();
    }

    @Override
    public final Rect2 boundsOf(LayoutHandle layout) {
        // Falls back to the last resolved bounds while detached or when nothing is resolved
        if (!this.isAttached) {
            return this.lastResolved;
        }
        Rect2 rect = (Rect2) this.resolver.invoke(layout);
        if (rect == null) {
            return this.lastResolved;
        }
        // Caching lets a later detached or null lookup still return these bounds.
        this.lastResolved = rect;
        return rect;
    }
}
