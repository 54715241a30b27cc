package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dialog host's side effects (a merged class; kind 8 is SurfaceAnimation's): after each
 * composition the back handler is enabled exactly while a dialog that may be cancelled is shown.
 */
public final class SegmentEffect implements Function0<Unit> {
    public final SegmentState holder;
    public final SegmentBase segment;
    public final byte kind;

    public SegmentEffect(SegmentState holder, SegmentBase segment, byte kind) {
        this.holder = holder;
        this.segment = segment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.holder.setEnabled(this.segment != null && this.segment.cancelable);
        return Unit.INSTANCE;
    }
}
