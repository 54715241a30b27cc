package unnamed;

/** STAND-IN: the lazy holder of a measurement flag group (store.source: the BooleanFlag group). */
public final class BooleanFlagHolder {
    public static final FlagHolder holder = new FlagHolder(new BooleanFlag());

    private BooleanFlagHolder() {
    }
}
