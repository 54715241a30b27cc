package unnamed;

import android.app.RemoteAction;

/** R8-merged bag: only the RemoteAction cast of a classifier's action is here. */
public final class RemoteActionUtils {
    private RemoteActionUtils() {
    }

    public static RemoteAction asRemoteAction(Object action) {
        return (RemoteAction) action;
    }
}
