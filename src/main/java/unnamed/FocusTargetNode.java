/*
 * Node that delegates focus handling to a FocusStateNode and, while that target is focused, holds
 * a pin on the handle it gets by observing reads through a ContainerReader. Each time the observed
 * reads change, it reads the handle again into a Holder. If the target is focused, it releases the
 * previously stored pin before pinning the new handle and storing it in focusHandle.
 */
package unnamed;

public final class FocusTargetNode extends DelegatingNodeBase implements ObserverNode, LocalValueReader {

    public PinHandle focusHandle;
    public final FocusStateNode focusTarget;

    @Override
    public final void onObservedReadsChanged() {
        Holder holder = new Holder();
        NodeObservation.observeReads(this, new ContainerReader(holder, this, (byte) 0));
        PinHandle pinHandle = (PinHandle) holder.value;
        if (this.focusTarget.getFocusState().isFocused()) {
            PinHandle previousHandle = this.focusHandle;
            if (previousHandle != null) {
                previousHandle.release();
            }
            if (pinHandle != null) {
                pinHandle.pin();
            }
            this.focusHandle = pinHandle;
        }
    }

    public FocusTargetNode() {
        FocusStateNode focusStateNode = new FocusStateNode(0, new StateChangeHandler(2, this, FocusTargetNode.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, (byte) 0), 9);
        delegate(focusStateNode);
        this.focusTarget = focusStateNode;
    }
}
