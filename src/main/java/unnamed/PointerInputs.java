package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/**
 * R8-merged class: only its pointer-input member is here; it hands on to Compose's pointerInput
 * (see docs/names.md). Other parts add their own members.
 */
public final class PointerInputs {
    /** Read before the note wheel's pointer-input element is made (nothing is read from it). */
    public static final PointerInputFactory DEFAULT = new PointerInputFactory();

    private PointerInputs() {
    }

    public static Modifier pointerInput(Modifier modifier, Object key1, PointerInputEventHandler handler) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key1, handler);
    }
}
