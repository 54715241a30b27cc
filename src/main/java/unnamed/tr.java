package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * R8-merged class: only its pointer member is here (the app's touch-consuming handler, see
 * docs/names.md); other parts add their own members.
 */
public final class tr {
    public static final PointerInputEventHandler d = PointerHandlers.CONSUME_ALL;

    private tr() {
    }
}
