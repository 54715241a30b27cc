/*
 * Gives focus to a touched view that lacks it, then returns false so the touch is not consumed and
 * normal handling goes on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!view.hasFocus()) {
            view.requestFocus();
        }

        return false;
    }
}
