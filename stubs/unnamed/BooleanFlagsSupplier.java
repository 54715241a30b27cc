package unnamed;

import java.util.function.Supplier;

/** STAND-IN: the measurement SDK's supplier of the BooleanFlags set, read once before a flag of the set. */
public final class BooleanFlagsSupplier {
    public static final Supplier<Object> instance = () -> BooleanFlags.class;

    private BooleanFlagsSupplier() {
    }
}
