// Stand-in for Compose Foundation's placement of an inline child over its text (see README
// "Stand-ins"): the top left of the text's bounds (a packed IntOffset).
package unnamed;

import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;

public final class BoundsPlacement implements Function0<Long> {
    public final IntBounds bounds;
    public final byte kind;

    public BoundsPlacement(IntBounds bounds, byte kind) {
        this.bounds = bounds;
        this.kind = kind;
    }

    @Override
    public Long invoke() {
        return IntOffset.pack(this.bounds.left, this.bounds.top);
    }
}
