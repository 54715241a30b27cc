// Stand-in for Compose Foundation's placement of an inline child with no text under it (see README
// "Stand-ins"): the origin (a packed IntOffset).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EmptyPlacement implements Function0<Long> {
    public final byte kind;

    public EmptyPlacement(byte kind) {
        this.kind = kind;
    }

    @Override
    public Long invoke() {
        return 0L;
    }
}
