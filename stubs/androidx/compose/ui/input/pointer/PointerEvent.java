// Stand-in for Compose UI's androidx.compose.ui.input.pointer.PointerEvent (Compose UI cannot be
// had here; see README "Stand-ins").
package androidx.compose.ui.input.pointer;

import android.view.MotionEvent;
import java.util.List;

/** The changes of all pointers at one motion event. */
public final class PointerEvent {
    private final List<PointerInputChange> changes;
    private final int type;
    private final MotionEvent motionEvent;

    public PointerEvent(List<PointerInputChange> changes, int type, MotionEvent motionEvent) {
        this.changes = changes;
        this.type = type;
        this.motionEvent = motionEvent;
    }

    public List<PointerInputChange> getChanges() {
        return this.changes;
    }

    /** A PointerEventType value. */
    public int getType() {
        return this.type;
    }

    /** The motion event's classification (2 = a deep press), 0 when the event has none. */
    public int getClassification() {
        return this.motionEvent != null ? this.motionEvent.getClassification() : 0;
    }

    public MotionEvent getMotionEvent$ui() {
        return this.motionEvent;
    }
}
