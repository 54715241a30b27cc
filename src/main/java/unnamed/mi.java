package unnamed;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import kotlin.jvm.functions.Function1;

/**
 * Compose's slideInHorizontally (kind 4) and slideOutHorizontally (kind 5) offsets: from the
 * content's full size (a packed IntSize), the IntOffset (x from the given width function, y 0).
 */
public final class mi implements Function1<Long, Long> {
    public final Function1 offsetX;
    public final byte kind;

    public mi(Function1 offsetX, byte kind) {
        this.offsetX = offsetX;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Long invoke(Long fullSize) {
        return IntOffset.pack((Integer) this.offsetX.invoke(IntSize.getWidth(fullSize)), 0);
    }
}
