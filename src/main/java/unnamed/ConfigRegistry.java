package unnamed;

import java.util.List;

/** Holder: the measurement SDK's flag list under another name (FlagRegistry.flags). */
public final class ConfigRegistry {
    public static final List flags = FlagRegistry.flags;

    private ConfigRegistry() {
    }
}
