package unnamed;

public interface StartupMarker {
    /**
     * Always true. Reading it makes the interface initialize, which loads the registry.
     */
    boolean INITIALIZED = initialize();

    // Loads the registry class as soon as this interface is initialized.
    static boolean initialize() {
        StartupRegistry registry = StartupRegistry.INSTANCE;
        return true;
    }
}
