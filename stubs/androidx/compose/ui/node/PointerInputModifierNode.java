// Stand-in for Compose UI's androidx.compose.ui.node.PointerInputModifierNode (Compose UI cannot
// be had here; see README "Stand-ins").
package androidx.compose.ui.node;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;

/** A node that takes pointer events within the bounds of the layout it decorates. */
public interface PointerInputModifierNode {
    /** bounds is the packed IntSize of the area the positions are relative to. */
    void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds);

    void onCancelPointerInput();
}
