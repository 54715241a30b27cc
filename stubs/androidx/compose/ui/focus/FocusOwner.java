// Part of the stand-in for Compose UI's focus system (see FocusManager): the focus of one
// composition view. It keeps the one target that has the focus, hands it the view's keys, and
// asks the view for the Android focus so that the keys reach it; Tab moves the focus to the next
// target, in the order they entered the composition.
package androidx.compose.ui.focus;

import android.view.KeyEvent;
import android.view.View;

public final class FocusOwner implements FocusManager {
    private final View view;
    private FocusTarget focused;
    private final java.util.List<FocusTarget> targets = new java.util.ArrayList<>();

    public FocusOwner(View view) {
        this.view = view;
    }

    public FocusTarget getFocused() {
        return this.focused;
    }

    /** Moves the focus to target (from the one that had it). */
    public void requestFocus(FocusTarget target) {
        if (this.focused == target) {
            return;
        }
        FocusTarget previous = this.focused;
        this.focused = target;
        if (previous != null) {
            previous.onFocusChanged(false);
        }
        if (target != null) {
            this.view.setFocusableInTouchMode(true);
            this.view.requestFocus();
            target.onFocusChanged(true);
        }
    }

    /** A target that may take the focus (Tab's order). */
    public void add(FocusTarget target) {
        if (!this.targets.contains(target)) {
            this.targets.add(target);
        }
    }

    /** The target leaves the composition: it gives the focus up without being told. */
    public void release(FocusTarget target) {
        this.targets.remove(target);
        if (this.focused == target) {
            this.focused = null;
        }
    }

    @Override
    public void clearFocus(boolean force) {
        requestFocus(null);
    }

    /** A key of the view: the focused target's, if it takes it. */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (this.focused != null && this.focused.onKeyEvent(event)) {
            return true;
        }
        if (event.getKeyCode() != KeyEvent.KEYCODE_TAB || this.targets.isEmpty()) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            requestFocus(this.targets.get((this.targets.indexOf(this.focused) + 1) % this.targets.size()));
        }
        return true;
    }
}
