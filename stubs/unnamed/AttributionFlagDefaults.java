package unnamed;

import java.util.function.Supplier;

/**
 * STAND-IN: the measurement SDK's supplier of the AttributionFlags set, read once before a flag of the set
 * (it only loads the set).
 */
public final class AttributionFlagDefaults {
    public static final Supplier<Object> supplier = () -> AttributionFlags.class;

    private AttributionFlagDefaults() {
    }
}
