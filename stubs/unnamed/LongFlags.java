package unnamed;

/** STAND-IN: one of the measurement SDK's flag sets: its flags are made by the flag factory. */
public final class LongFlags {
    public static final FlagFactory registry = new FlagFactory();

    private LongFlags() {
    }
}
