package unnamed;

import java.util.List;

/** STAND-IN: the measurement SDK's list of all its flags (FlagRegistry's list), read before a flag. */
public final class FlagNames {
    public static final List all = FlagRegistry.flags;

    private FlagNames() {
    }
}
