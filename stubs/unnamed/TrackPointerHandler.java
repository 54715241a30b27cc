package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN: the drag tracker's pointer-input block (AppUiUtils.showLoadingIndicator hands it to
 * pointerInput: a suspend block on the pointer scope, so two arguments, the scope and the
 * continuation); the tracker and the kind are its captures. The stand-in pointer input of this
 * host hands it no drags, so it ends at once.
 */
public final class TrackPointerHandler implements Function2<Object, Object, Object> {
    public final Track track;
    public final byte kind;

    public TrackPointerHandler(Track track, Continuation continuation, byte kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
