package unnamed;

import java.util.UUID;

/**
 * One dialog of the app's dialog host (DialogHelper), waiting or shown: its id (an answer names
 * the dialog it answers), whether the user may cancel it (a tap outside it, the back button) and
 * its size. The kinds: ShortModeSegment (a text input), ListSegment (an alert: a message and
 * buttons), DetailSegment (a dialog with its own content). Each holds the continuation of the
 * caller waiting for its answer.
 */
public abstract class SegmentBase {
    public final String id = UUID.randomUUID().toString();
    /** The id as the host's content animation keys the dialog it shows (ValueConverter 1). */
    public final String value = this.id;
    public final boolean cancelable;
    public final SegmentMode mode;

    protected SegmentBase(boolean cancelable, SegmentMode mode) {
        this.cancelable = cancelable;
        this.mode = mode;
    }

    /** The height of the dialog's card. */
    public final Length height() {
        return this.mode.height;
    }
}
