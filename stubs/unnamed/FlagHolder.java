package unnamed;

/** STAND-IN: the lazy holder of a measurement flag group (store.source: the FlagValues). */
public final class FlagHolder {
    public static final FlagHolder holder = new FlagHolder(new FlagValues());
    public final Holder store = new Holder();

    public FlagHolder(Object source) {
        store.source = source;
    }

    /** The holder's slot: the flag group once made. */
    public static final class Holder {
        public Object source;
    }
}
