package unnamed;

/** STAND-IN: one of the measurement SDK's flag sets: its flags are made by the flag factory. */
public final class TestFlags {
    public static final FlagFactory flags = new FlagFactory();

    private TestFlags() {
    }
}
