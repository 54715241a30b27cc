/*
 * Watches touches on a view and, after a press that drags beyond the view's bounds plus touch
 * slop, redirects the rest of the gesture to a popup's list. While not forwarding, ACTION_DOWN
 * schedules tap and long-press actions, UP and CANCEL unschedule them, and MOVE checks the bounds.
 * Once forwardToPopup() agrees, the view gets a synthetic cancel and later events are translated
 * into the list's coordinates. Forwarding stops when the list stops handling events, the gesture
 * ends, or the popup is gone. Subclasses supply the popup and decide whether forwarding may begin.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public ForwardingTouchListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // The long-press delay is the average of the platform long-press and tap timeouts. For
        // example, timeouts of 400 and 100 give 250.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    public final void cancelPendingPresses() {
        DelayedTouchAction longPress = this.pendingLongPress;
        View view = this.view;
        if (longPress != null) {
            view.removeCallbacks(longPress);
        }
        DelayedTouchAction press = this.pendingPress;
        if (press != null) {
            view.removeCallbacks(press);
        }
    }

    /**
     * Returns true in every case, so onTouch() turns off forwarding after calling it.
     */
    public boolean dismissPopup() {
        PopupHandle popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }

        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasForwarding = this.forwarding;
        View targetView = this.view;
        boolean forwarding;
        forward: {
            if (wasForwarding) {
                PopupHandle popup = this.getPopup();
                if (popup != null && popup.isShowing()) {
                    PopupListView popupContentView = popup.getListView();
                    if (popupContentView != null && popupContentView.isShown()) {
                        // The copy is converted to screen coordinates by adding the view's screen
                        // position, then to list coordinates by subtracting the list's. For
                        // example, a touch at (10, 10) in a view at (100, 200), with the list at
                        // (80, 400), becomes (30, -190).
                        MotionEvent forwardedEvent = MotionEvent.obtainNoHistory(motionEvent);
                        int[] location = this.locationBuffer;
                        targetView.getLocationOnScreen(location);
                        forwardedEvent.offsetLocation(location[0], location[1]);
                        popupContentView.getLocationOnScreen(location);
                        forwardedEvent.offsetLocation(-location[0], -location[1]);
                        boolean handled = popupContentView.onForwardedEvent(forwardedEvent, this.activePointerId);
                        // The copy is recycled right after use; motionEvent itself belongs to the
                        // caller and is not recycled.
                        forwardedEvent.recycle();
                        int actionMasked = motionEvent.getActionMasked();
                        // Forwarding continues only while the list keeps handling events and the
                        // gesture has not ended.
                        if (handled && actionMasked != MotionEvent.ACTION_UP && actionMasked != MotionEvent.ACTION_CANCEL) {
                            forwarding = true;
                            break forward;
                        }
                    }
                }
                // Reached when the popup or its list is gone, or when the gesture ended; either
                // way the popup is dismissed and forwarding stops.
                forwarding = !dismissPopup();
            } else {
                forwarding = false;
                if (targetView.isEnabled()) {
                    int actionMasked = motionEvent.getActionMasked();
                    if (actionMasked == MotionEvent.ACTION_DOWN) {
                        // Later MOVE events track this pointer by id.
                        this.activePointerId = motionEvent.getPointerId(0);
                        DelayedTouchAction press = this.pendingPress;
                        if (press == null) {
                            press = new DelayedTouchAction(this, (byte) 0);
                            this.pendingPress = press;
                        }
                        // The press and long-press actions are created once and then reused for
                        // later gestures.
                        targetView.postDelayed(press, this.tapTimeout);
                        DelayedTouchAction longPress = this.pendingLongPress;
                        if (longPress == null) {
                            longPress = new DelayedTouchAction(this, (byte) 1);
                            this.pendingLongPress = longPress;
                        }
                        targetView.postDelayed(longPress, this.longPressTimeout);
                    } else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                        cancelPendingPresses();
                    } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                        // A negative index means the tracked pointer is not in this event, so no
                        // bounds check is made.
                        int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                        if (pointerIndex >= 0) {
                            float x = motionEvent.getX(pointerIndex);
                            float y = motionEvent.getY(pointerIndex);
                            float slop = this.touchSlop;
                            float minimum = -slop;
                            // The pointer left the view (plus slop): start forwarding to the popup
                            if (!(x >= minimum) || !(y >= minimum) || !(x < targetView.getRight() - targetView.getLeft() + slop)
                                    || !(y < targetView.getBottom() - targetView.getTop() + slop)) {
                                cancelPendingPresses();
                                // Keeps a scrolling parent from taking over the gesture while it
                                // is being forwarded.
                                targetView.getParent().requestDisallowInterceptTouchEvent(true);
                                if (forwardToPopup()) {
                                    forwarding = true;
                                }
                            }
                        }
                    }
                }
                // A synthetic cancel makes the view drop its own press handling once forwarding
                // has started.
                if (forwarding) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                    targetView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
            }
        }

        this.forwarding = forwarding;
        // Also returns true when forwarding has just stopped, so the event that ended it is
        // consumed too.
        return forwarding || wasForwarding;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Pending state is reset on detach, so a later attach starts with no forwarding and no
        // tracked pointer.
        this.forwarding = false;
        this.activePointerId = -1;
        DelayedTouchAction pendingPress = this.pendingPress;
        if (pendingPress != null) {
            this.view.removeCallbacks(pendingPress);
        }
    }

    /**
     * May return null, and callers check for that.
     */
    public abstract PopupHandle getPopup();

    /**
     * Returns whether forwarding should begin; it is called once the pointer leaves the view.
     */
    public abstract boolean forwardToPopup();

    public DelayedTouchAction pendingPress;
    public DelayedTouchAction pendingLongPress;
    public boolean forwarding;
    /**
     * Set on ACTION_DOWN and reset to -1 on detach.
     */
    public int activePointerId;
    /**
     * Reused for both screen-location lookups, so no array is allocated per event.
     */
    public final int[] locationBuffer = new int[2];
    public final View view;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
}
