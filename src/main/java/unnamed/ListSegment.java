package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.collections.immutable.ImmutableList;

/**
 * An alert of the app's dialog host (DialogHelper.showAlert): a title (may be null), a message
 * (CommonComposables shows it as the card's subtitle) and a row of buttons (DialogAction). The
 * caller waits on continuation for the index of the button pressed, or -1 when the alert is
 * cancelled.
 */
public final class ListSegment extends SegmentBase {
    public final String title;
    public final String subtitle;
    public final ImmutableList actions;
    public final Continuation continuation;

    public ListSegment(String title, String subtitle, ImmutableList actions, boolean cancelable, SegmentMode mode, Continuation continuation) {
        super(cancelable, mode);
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
        this.continuation = continuation;
    }
}
