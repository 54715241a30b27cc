package unnamed;

/** STAND-IN: the runtime's neverEqualPolicy under the code's name. */
public final class PolicyDefaults {
    public static final EqualityPolicy neverEqual = new EqualityPolicy(true);

    private PolicyDefaults() {
    }
}
