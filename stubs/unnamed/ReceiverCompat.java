// Stand-in for androidx.core's ContextCompat receiver helpers (an AAR; see README "Stand-ins"):
// registerReceiver with the export flags, on API 33 and on API 26.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    public static Intent registerReceiverTiramisu(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, int flags) {
        return context.registerReceiver(receiver, filter, permission, null, flags);
    }

    public static Intent registerReceiverOreo(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, int flags) {
        return context.registerReceiver(receiver, filter, permission, null, flags);
    }
}
