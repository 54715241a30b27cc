package unnamed;

/** STAND-IN: one of the measurement SDK's flag sets: its flags are made by the flag factory. */
public final class TestFlags {
    public static final FlagFactory flags = new FlagFactory();
    /** The set's lazily made flags (AppHelper's test double flag in slot 2) and their value source. */
    public static final MotionSpec registry = new MotionSpec(3, new SourceRef(null));

    private TestFlags() {
    }
}
