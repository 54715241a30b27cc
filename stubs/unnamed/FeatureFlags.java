package unnamed;

/** STAND-IN: a group of measurement feature flags: their factory. */
public final class FeatureFlags {
    public static final FlagFactory factory = new FlagFactory();
}
