package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** Holder: the app's touch-consuming pointer handler under the name some callers use (see docs/names.md). */
public final class LabelTouchHandlers {
    public static final PointerInputEventHandler BLOCK_TOUCHES = PointerHandlers.CONSUME_ALL;

    private LabelTouchHandlers() {
    }
}
