package unnamed;

/** STAND-IN: the container's component library (AppContainer.getComponents()): its module registry. */
public final class AppComponents {
    private final ModuleRegistry registry = new ModuleRegistry();

    public ModuleRegistry getRegistry() {
        return registry;
    }
}
