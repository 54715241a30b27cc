package unnamed;

/** STAND-IN: one of the measurement SDK's flag sets: its flags are made by the flag factory. */
public final class AttributionFlags {
    public static final FlagFactory factory = new FlagFactory();

    private AttributionFlags() {
    }

    public static final Flag enabled = FlagStore.factory.booleanFlag(0, "measurement.rb.attribution.service", false);
}
