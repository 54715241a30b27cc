package unnamed;

import android.app.PendingIntent;

/** STAND-IN for Play services' begin-sign-in result (DispatchFunction kind 17): the intent of its selector. */
public final class BeginSignInResult {
    public final PendingIntent pendingIntent;

    public BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
