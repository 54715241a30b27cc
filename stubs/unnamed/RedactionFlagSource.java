package unnamed;

import java.util.function.Supplier;

/** STAND-IN: the measurement SDK's supplier of the RedactionFlags set, read once before a flag of the set. */
public final class RedactionFlagSource {
    public static final Supplier<Object> supplier = () -> RedactionFlags.class;

    private RedactionFlagSource() {
    }
}
