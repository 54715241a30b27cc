/*
 * Runs one of three behaviours when a view is attached to or detached from its window, chosen by
 * mode, and casts host and payload differently for each. Mode 0, set by the two-argument
 * constructor, refreshes an attach target on attach and starts a transition on the parent of that
 * target's root view. Mode 1 inserts a child view at index 0 of the host group on attach or
 * detach, then unregisters itself. Any other mode does nothing on attach; on detach it unregisters
 * from the host view and disposes the payload.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final byte mode;
    public final Object host;
    public final Object payload;

    /**
     * Mode 0 stores the transition owner as payload and the attach target as host. Detaching does
     * nothing in this mode.
     */
    public AttachStateListener(TransitionOwner transitionOwner, AttachTarget attachTarget) {
        this.mode = (byte) 0;
        this.payload = transitionOwner;
        this.host = attachTarget;
    }

    private final void handleAttached(View view) {
    }

    private final void handleDetached(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        byte mode = this.mode;
        Object payload = this.payload;
        Object host = this.host;
        switch (mode) {
            case 0:
                AttachTarget attachTarget = (AttachTarget) host;
                ViewState container = attachTarget.container;
                attachTarget.refresh();
                // The transition is scoped to the parent of the container's root view, so the cast
                // throws if that parent is not a ViewGroup.
                TransitionManager.beginTransition((ViewGroup) container.root.getParent(), ((TransitionOwner) payload).scene.create()).start();
                return;
            case 1:
                ((ViewGroup) host).addView((ChildView) payload, 0);
                // Removing the listener makes the insert happen once: whichever callback fires
                // first adds the child, and the other no longer reaches this listener.
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        byte mode = this.mode;
        Object payload = this.payload;
        Object host = this.host;
        switch (mode) {
            case 0:
                break;
            case 1:
                ((ViewGroup) host).addView((ChildView) payload, 0);
                view.removeOnAttachStateChangeListener(this);
                break;
            // Here host must be the View this listener was registered on, and payload a
            // DeferredDisposable.
            default:
                ((View) host).removeOnAttachStateChangeListener(this);
                ((DeferredDisposable) payload).dispose();
                return;
        }
    }

    /**
     * The payload's type must match the mode, because the callbacks cast host and payload without
     * checking.
     */
    public AttachStateListener(View view, Object obj, byte mode) {
        this.mode = mode;
        this.host = view;
        this.payload = obj;
    }
}
