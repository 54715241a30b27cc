package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * STAND-IN: one of the drag tracker's merged suspend bodies (AppUiUtils.showLoadingIndicator),
 * chosen by kind; its arguments are the tracker, the coroutine's continuation and the kind. The
 * stand-in pointer input of this host hands it no drags, so it ends at once.
 */
public final class TrackPointerHandler implements kotlin.jvm.functions.Function2<Object, Object, Object>, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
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

    @Override
    public Object invoke(Object scope, Object value, Object continuation) {
        return Unit.INSTANCE;
    }
}
