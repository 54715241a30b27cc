package unnamed;

/** Holder: the measurement flags' factory under another name (FlagStore.factory). */
public final class MeasurementFlagValues {
    public static final FlagFactory factory = FlagStore.factory;

    private MeasurementFlagValues() {
    }
}
