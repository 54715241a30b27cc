package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;

/**
 * A dialog of the app's dialog host with its own content (DialogHelper.showContentDialog): a
 * title, the caller's composable body, a row of buttons (DialogAction), and optionally a footer
 * text, an icon beside the title, the flag and the button callback CommonComposables hands to the
 * buttons. The caller waits on continuation for the index of the button pressed, or -1 when the
 * dialog is cancelled.
 */
public final class DetailSegment extends SegmentBase {
    public final String title;
    public final ComposableLambda body;
    public final ImmutableList actions;
    public final String footer;
    public final Function2 icon;
    public final boolean enabled;
    public final Function1 onAction;
    public final Continuation continuation;

    public DetailSegment(String title, ComposableLambda body, ImmutableList actions, String footer, Function2 icon, boolean enabled, Function1 onAction, boolean cancelable, SegmentMode mode, Continuation continuation) {
        super(cancelable, mode);
        this.title = title;
        this.body = body;
        this.actions = actions;
        this.footer = footer;
        this.icon = icon;
        this.enabled = enabled;
        this.onAction = onAction;
        this.continuation = continuation;
    }
}
