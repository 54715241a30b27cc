package unnamed;

/** Holder: the holder of the measurement feature flags (FeatureFlagRegistry.instance) under the name KeySignatureUtil reads. */
public final class FeatureFlagSource {
    public static final FeatureFlagRegistry supplier = FeatureFlagRegistry.instance;

    private FeatureFlagSource() {
    }
}
