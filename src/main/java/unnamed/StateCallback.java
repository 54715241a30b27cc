package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps where an element sits (kind 1: the custom-program editor's divider above the text fields,
 * onGloballyPositioned): its top in its parent (the editor's form), in pixels.
 */
public final class StateCallback implements Function1<LayoutCoordinates, Unit> {
    public final IntCounter position;
    public final byte kind;

    public StateCallback(IntCounter position, byte kind) {
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Unit invoke(LayoutCoordinates coordinates) {
        LayoutCoordinates parent = coordinates.getParentLayoutCoordinates();
        long position = parent != null ? parent.localPositionOf(coordinates, Offset.Zero) : Offset.Zero;
        this.position.setIntValue((int) Offset.getY(position));
        return Unit.INSTANCE;
    }
}
