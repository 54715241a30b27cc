package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A wait of the app's dialog host with nothing to show but the shade (CommonComposables.renderItem
 * draws no card for it): the screen takes no touches while it is shown (SignOutActions' licence
 * retry: ProgressRequest). The caller waits on continuation until it is cancelled.
 */
public final class EmptySegment extends SegmentBase {
    public final Continuation continuation;

    public EmptySegment(boolean cancelable, SegmentMode mode, Continuation continuation) {
        super(cancelable, mode);
        this.continuation = continuation;
    }
}
