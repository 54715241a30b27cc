/*
 * Handler that reacts to message code 1 by checking service availability and, for statuses 1, 2, 3
 * or 9, posting an error notification that can carry a resolution PendingIntent. Any other message
 * code is logged and ignored. It keeps the application context, not the context passed in.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityHandler extends LooperHandler {
    public final AvailabilityChecker availability;
    public final Context appContext;

    public AvailabilityHandler(AvailabilityChecker availability, Context context) {
        // Uses the calling thread's looper, or the main looper if that thread has none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), (byte) 0);
        this.availability = availability;
        this.appContext = context.getApplicationContext();
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        PendingIntent pendingIntent;
        int what = message.what;
        if (what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
            return;
        }
        int status = this.availability.checkAvailability(this.appContext, 17895000);
        AtomicBoolean notificationCanceled = AvailabilityFlags.notificationCanceled;
        // Only these four statuses notify. Every other status, success included, returns without a
        // notification.
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            AvailabilityChecker checker = this.availability;
            Context context = this.appContext;
            Intent intent = checker.resolutionIntent(status, context, "n");
            // With no resolution intent, the notification is still shown, with a null
            // PendingIntent.
            if (intent == null) {
                pendingIntent = null;
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
            }
            checker.showErrorNotification(context, new ConnectionStatus(status, pendingIntent, null));
        }
    }
}
