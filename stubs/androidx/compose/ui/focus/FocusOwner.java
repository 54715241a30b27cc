// Part of the stand-in for Compose UI's focus system (see FocusManager): the focus of one
// composition view. It keeps the one target that has the focus, hands it the view's keys, and
// asks the view for the Android focus so that the keys reach it.
package androidx.compose.ui.focus;

import android.view.KeyEvent;
import android.view.View;

public final class FocusOwner implements FocusManager {
    private final View view;
    private FocusTarget focused;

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

    /** The target leaves the composition: it gives the focus up without being told. */
    public void release(FocusTarget target) {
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
        return this.focused != null && this.focused.onKeyEvent(event);
    }
}
