package unnamed;

/**
 * Holders: settings' keys (PreferenceStore) under the names their setters give them (StartupTask,
 * and SettingsApplier for the statistics screen's choices).
 */
public final class SettingKey {
    /** The sound's setting (Settings2.soundEnabled), which StartupTask 1 switches off. */
    public static final PreferenceStore ENABLED = Settings2.PreferenceDefaults.soundEnabled;

    /** The clef shown (PreferenceKeys.statisticsClef). */
    public static final PreferenceStore CLEF = PreferenceKeys.statisticsClef;

    /** The period shown (PreferenceKeys.statisticsPeriod). */
    public static final PreferenceStore PERIOD_RANGE = PreferenceKeys.statisticsPeriod;

    private SettingKey() {
    }
}
