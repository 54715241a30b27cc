package unnamed;

/** STAND-IN: a group of measurement feature flags: their factory. */
public final class FeatureFlags {
    public static final FlagFactory factory = new FlagFactory();
    /** The group's on/off flag (KeySignatureUtil kind 22), off by default. */
    public static final Flag enabled = new Flag("enabled", false);
}
