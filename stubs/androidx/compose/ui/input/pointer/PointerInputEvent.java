// Stand-in for Compose UI's androidx.compose.ui.input.pointer.PointerInputEvent (see README
// "Stand-ins"): the pointers of one platform motion event.
package androidx.compose.ui.input.pointer;

import android.view.MotionEvent;
import java.util.List;

public final class PointerInputEvent {
    private final long uptime;
    private final List<PointerInputEventData> pointers;
    private final MotionEvent motionEvent;

    public PointerInputEvent(long uptime, List<PointerInputEventData> pointers, MotionEvent motionEvent) {
        this.uptime = uptime;
        this.pointers = pointers;
        this.motionEvent = motionEvent;
    }

    public long getUptime() {
        return this.uptime;
    }

    public List<PointerInputEventData> getPointers() {
        return this.pointers;
    }

    public MotionEvent getMotionEvent() {
        return this.motionEvent;
    }
}
