package unnamed;

import java.util.function.Supplier;

/** STAND-IN: the loader read before a measurement client flag (nothing to load here). */
public final class ClientFlagRegistry {
    public static final Supplier instance = () -> ClientFlags.factory;

    private ClientFlagRegistry() {
    }
}
