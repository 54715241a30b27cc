package unnamed;

/** STAND-IN: the holder of the measurement feature flags (delegate.value: the FeatureFlags). */
public final class FeatureFlagRegistry {
    public static final FeatureFlagRegistry instance = new FeatureFlagRegistry();
    public final Holder delegate = new Holder();

    private FeatureFlagRegistry() {
        delegate.value = new FeatureFlags();
    }
}
