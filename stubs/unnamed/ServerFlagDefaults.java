package unnamed;

import java.util.function.Supplier;

/**
 * STAND-IN: the measurement SDK's supplier of the ServerFlags set, read once before a flag of the set
 * (it only loads the set).
 */
public final class ServerFlagDefaults {
    public static final Supplier<Object> supplier = () -> ServerFlags.class;

    private ServerFlagDefaults() {
    }
}
