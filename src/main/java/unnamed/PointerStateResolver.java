/*
 * Captures one pointer event when the object is constructed. If the editor session's state holds a
 * motion event, the constructor copies its classification, button state and meta state, and maps
 * its action to a small type code stored in state. Without an event those values are 0 and the
 * type code comes from the list of pointer changes instead. currentEvent reads the session again
 * on each call.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputChange;
import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class PointerStateResolver {
    public final List pointers;
    public final EditorSession eventSource;
    public final int sourceFlags;
    public final int buttonState;
    public final int metaState;
    public byte state;

    public PointerStateResolver(List list, EditorSession editorSession) {
        this.pointers = list;
        this.eventSource = editorSession;
        int sdk = Build.VERSION.SDK_INT;
        // The classification is read only on API 29 and above; on lower levels, or without an
        // event, it is 0.
        this.sourceFlags = (sdk >= 29 && currentEvent() != null) ? MotionEventUtils.classification(currentEvent()) : 0;
        this.buttonState = currentEvent() != null ? currentEvent().getButtonState() : 0;
        this.metaState = currentEvent() != null ? currentEvent().getMetaState() : 0;
        // Event type code, taken from the motion event or, without one, from the pointer changes
        MotionEvent event = currentEvent();
        int type;
        if (event != null) {
            // Classifications 3 and 5 are MotionEvent's two-finger swipe and pinch classes, which
            // are read only on API 34 and above.
            boolean twoFingerSwipe = sdk >= 34 && MotionEventUtils.classification(event) == 3;
            boolean pinch = sdk >= 34 && MotionEventUtils.classification(event) == 5;
            // Down, up and move map to 1, 2 and 3. During a two-finger swipe they become 10, 12
            // and 11. During a pinch, move becomes 8, pointer down 7 and pointer up 9. Scroll,
            // hover enter and hover exit give 6, 4 and 5, and any other action gives 0. Example:
            // ACTION_POINTER_DOWN during a pinch gives 7.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    type = twoFingerSwipe ? 10 : 1;
                    break;
                case MotionEvent.ACTION_UP:
                    type = twoFingerSwipe ? 12 : 2;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_HOVER_MOVE:
                    type = twoFingerSwipe ? 11 : pinch ? 8 : 3;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    type = twoFingerSwipe ? 10 : pinch ? 7 : 1;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    type = twoFingerSwipe ? 12 : pinch ? 9 : 2;
                    break;
                case MotionEvent.ACTION_SCROLL:
                    type = 6;
                    break;
                case MotionEvent.ACTION_HOVER_ENTER:
                    type = 4;
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    type = 5;
                    break;
                default:
                    type = 0;
                    break;
            }
        } else {
            // The type starts at 3. Each change is checked in order, and the scan stops at the
            // first one: 2 if isButtonHeld holds for it, otherwise 1 if isPointerLifted holds. An
            // empty list keeps 3.
            type = 3;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                PointerInputChange change = (PointerInputChange) list.get(i);
                if (MutableStateFactory.isButtonHeld(change)) {
                    type = 2;
                    break;
                }
                if (MutableStateFactory.isPointerLifted(change)) {
                    type = 1;
                    break;
                }
            }
        }
        this.state = (byte) type;
    }

    /**
     * Returns null when there is no session. Otherwise it returns the value of the session's state
     * cast to MotionEvent, which may itself be null.
     */
    public final MotionEvent currentEvent() {
        return this.eventSource != null ? (MotionEvent) ((StateHolder) this.eventSource.state).value : null;
    }
}
