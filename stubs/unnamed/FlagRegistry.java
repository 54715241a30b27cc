package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * STAND-IN: the measurement SDK's flag registry: every ConfigFlag made (flags; also read as
 * registered and registry), and the loader read before a flag (instance: nothing to load here).
 */
public final class FlagRegistry {
    public static final List flags = Collections.synchronizedList(new ArrayList());
    public static final List registered = flags;
    public static final List registry = flags;
    public static final Supplier instance = () -> flags;

    private FlagRegistry() {
    }
    public static final List allFlags = flags;
}
