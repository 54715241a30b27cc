package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * STAND-IN: the drag tracker's merged drag callbacks (AppUiUtils.showLoadingIndicator hands them to
 * the draggable): kind 1 the drag's start (the scope, the start position, the continuation), kind 0
 * its stop (the scope, the velocity, the continuation). The stand-in pointer input of this host hands
 * them no drags, so each ends at once.
 */
public final class TrackStartHandler implements Function3<Object, Object, Object, Object> {
    public final Track track;
    public final byte kind;

    public TrackStartHandler(Track track, Continuation continuation, byte kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value, Object continuation) {
        return Unit.INSTANCE;
    }
}
