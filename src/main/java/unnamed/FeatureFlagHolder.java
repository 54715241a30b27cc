/*
 * Holds one boolean feature flag from the default registry, defaulting to false.
 */
package unnamed;

public final class FeatureFlagHolder {
    public static final FeatureFlag FLAG = FlagRegistry.DEFAULT.booleanFlag("45801916", false);
}
