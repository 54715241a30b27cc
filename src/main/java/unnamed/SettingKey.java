package unnamed;

/**
 * Holders: settings' keys (PreferenceStore) under the names their setters give them.
 */
public final class SettingKey {
    /** The sound's setting (Settings2.soundEnabled), which StartupTask 1 switches off. */
    public static final PreferenceStore ENABLED = Settings2.PreferenceDefaults.soundEnabled;

    private SettingKey() {
    }
}
