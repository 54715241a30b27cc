package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN: the drag tracker's merged delta callback (AppUiUtils.showLoadingIndicator, kind 2):
 * a drag's movement; the tracker keeps no position here.
 */
public final class TrackDeltaHandler implements Function1<Object, Unit> {
    public final Track track;
    public final byte kind;

    public TrackDeltaHandler(Track track, byte kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object delta) {
        return Unit.INSTANCE;
    }
}
