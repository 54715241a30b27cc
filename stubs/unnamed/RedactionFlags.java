package unnamed;

/** STAND-IN: one of the measurement SDK's flag sets: its flags are made by the flag factory. */
public final class RedactionFlags {
    public static final FlagFactory flags = new FlagFactory();

    private RedactionFlags() {
    }
}
