package unnamed;

/**
 * Holder: a measurement flags group's supplier as AppHelper reads it before a flag: get() runs the
 * flags' loader (FlagRegistry.instance); supplier holds the group's flags object.
 */
public final class FlagsSupplier {
    public final Holder supplier = new Holder();

    public Object get() {
        return FlagRegistry.instance.get();
    }
}
