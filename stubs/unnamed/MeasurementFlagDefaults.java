package unnamed;

import java.util.function.Supplier;

/**
 * STAND-IN: the measurement SDK's supplier of the MeasurementFlags set, read once before a flag of the set
 * (it only loads the set).
 */
public final class MeasurementFlagDefaults {
    public static final Supplier<Object> supplier = () -> MeasurementFlags.class;

    private MeasurementFlagDefaults() {
    }
}
