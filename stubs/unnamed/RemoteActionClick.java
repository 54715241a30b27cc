package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** STAND-IN (see ContextMenuItems): a classifier action's click, which sends its intent. */
public final class RemoteActionClick implements Function0 {
    public final RemoteAction action;

    public RemoteActionClick(RemoteAction action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        try {
            this.action.getActionIntent().send();
        } catch (PendingIntent.CanceledException e) {
            // The intent's sender has cancelled it: nothing to start.
        }
        return Unit.INSTANCE;
    }
}
