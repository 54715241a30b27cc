// Stand-in (merged Compose foundation code; see README "Stand-ins"): kind 0, the magnifier's size
// callback: its size in dp (a packed DpSize) kept in pixels (a packed IntSize in an Offset box).
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragHandler implements Function1<Object, Unit> {
    public final Density density;
    public final ChipSlot size;
    public final byte kind;

    public DragHandler(Density density, ChipSlot size, byte kind) {
        this.density = density;
        this.size = size;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object dpSize) {
        long packed = (Long) dpSize;
        this.size.setValue(new Offset(IntSize.pack(this.density.roundToPx(DpSize.getWidth(packed)),
                this.density.roundToPx(DpSize.getHeight(packed)))));
        return Unit.INSTANCE;
    }
}
