/*
 * Predicate that keeps files last modified at or after the cutoff, logging each check when debug
 * logging is enabled.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.time.Instant;
import java.util.function.Predicate;

public final class StaleFileFilter implements Predicate {

    public final Instant cutoff;

    public StaleFileFilter(Instant cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public final boolean test(Object item) {
        var value = cutoff;
        var file = (File) item;

        // File.lastModified returns 0 for a missing file. That maps to the epoch, so such a file
        // is rejected unless the cutoff is at or before the epoch.
        Instant modified = Instant.ofEpochMilli(file.lastModified());
        String str = "Perfetto file [lmt=" + modified + "" + value + "] " + file.getName();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
        return !modified.isBefore(value);
    }
}
