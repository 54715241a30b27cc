package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the Facebook SDK's reporter list that TypeDispatcher's default kind fills when the
 * SDK starts: the reporters are kept, and `start` sends nothing anywhere.
 */
public final class ReporterRegistry {
    public static final List<Object> reporters = new ArrayList<>();
    public static boolean started;

    private ReporterRegistry() {
    }

    public static void start() {
        started = true;
    }
}
