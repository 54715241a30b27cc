package unnamed;

import android.view.ViewTreeObserver;

/**
 * Tells the key tracker when the window leaves touch mode (a key was used to move around) and
 * when it comes back to it.
 */
public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final KeyTracker keyTracker;

    public TouchModeListener(KeyTracker keyTracker) {
        this.keyTracker = keyTracker;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        keyTracker.inTouchMode = isInTouchMode;
    }
}
