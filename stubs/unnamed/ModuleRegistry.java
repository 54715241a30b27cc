package unnamed;

/**
 * STAND-IN: a component library's module registry (AppActionSource codes 25 and up, which nothing
 * creates): there are no modules on this host, so nothing can be created from it.
 */
public final class ModuleRegistry {
    public Object create() {
        throw new UnsupportedOperationException("no module registry on this host");
    }
}
