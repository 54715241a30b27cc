package unnamed;

import java.util.function.Supplier;

/** STAND-IN: the measurement SDK's supplier of the LongFlags set, read once before a flag of the set. */
public final class LongFlagsSupplier {
    public static final Supplier<Object> instance = () -> LongFlags.class;

    private LongFlagsSupplier() {
    }
}
