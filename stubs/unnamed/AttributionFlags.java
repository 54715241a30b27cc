package unnamed;

/**
 * STAND-IN: the measurement SDK's attribution flags as AppHelper kind 22 reads them: whether the
 * attribution service is on (off here: the measurement stand-in sends nothing).
 */
public final class AttributionFlags {
    public static final Flag enabled = FlagStore.factory.booleanFlag(0, "measurement.rb.attribution.service", false);

    private AttributionFlags() {
    }
}
