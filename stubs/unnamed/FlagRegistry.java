package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN: the measurement SDK's list of every flag it made (ConfigFlag refreshes their cached
 * values from it off the main thread). The other names the code reads it by are the same list.
 */
public final class FlagRegistry {
    public static final List<Object> flags = new ArrayList<>();
    public static final List<Object> allFlags = flags;
    public static final List<Object> registered = flags;
    public static final List<Object> registry = flags;

    private FlagRegistry() {
    }
}
