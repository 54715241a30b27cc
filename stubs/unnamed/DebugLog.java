package unnamed;

import android.util.Log;

/** R8-merged bag: only Compose UI's warning line is here (a focus search that lands at the root). */
public final class DebugLog {
    private DebugLog() {
    }

    public static void warn(String message) {
        Log.w("Compose", message);
    }
}
