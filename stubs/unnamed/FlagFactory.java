package unnamed;

import java.util.function.Supplier;

/**
 * STAND-IN: the measurement SDK's flag factory (its server-set settings). There is no settings
 * server here, so every flag reads its default.
 */
public final class FlagFactory {
    public static final FlagFactory INSTANCE = new FlagFactory();

    private FlagFactory() {
    }

    /** The boolean setting under this name (the index is the SDK's own slot number). */
    public Supplier<Object> booleanFlag(int index, String name, boolean defaultValue) {
        return () -> defaultValue;
    }

    /** The long setting under this name. */
    public Supplier<Object> longFlag(int index, long defaultValue, String name) {
        return () -> defaultValue;
    }
}
