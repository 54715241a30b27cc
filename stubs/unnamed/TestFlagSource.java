package unnamed;

import java.util.function.Supplier;

/** STAND-IN: the measurement SDK's supplier of the TestFlags set, read once before a flag of the set. */
public final class TestFlagSource {
    public static final Supplier<Object> supplier = () -> TestFlags.class;

    private TestFlagSource() {
    }
}
