/*
 * Creates the single shared FlagsService once at class load, lifting StrictMode's disk-read
 * restriction while it looks for a provided implementation and falling back to a new default
 * instance when none is found.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class FlagsServiceLoader {
    public static final FlagsService flagsService;
    static {
        final StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        final FlagsService ts;
        try {
            final Iterator<FlagsService> iterator;
            try {
                iterator = Arrays.asList(new FlagsService[0]).iterator();
            } catch (Throwable e) {
                throw new ServiceConfigurationError(e.getMessage(), e);
            }
            if (iterator.hasNext()) {
                ts = iterator.next();
                // A second provided implementation fails this state check.
                Checks.checkState("Expected at most one FlagsService", !iterator.hasNext());
            } else {
                ts = new FlagsService();
            }
        } finally {
            // The earlier thread policy, returned by allowThreadDiskReads, is restored in finally
            // so an error while loading does not leave disk reads allowed on this thread.
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
        flagsService = ts;
    }
}
