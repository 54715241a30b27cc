package unnamed;

/**
 * Holder: the settings (PreferenceKeys) under the names SettingsApplier gives the statistics
 * screen's choices. Other parts add their own members.
 */
public final class SettingKey {
    /** The clef shown (PreferenceKeys.statisticsClef). */
    public static final PreferenceStore CLEF = PreferenceKeys.statisticsClef;

    /** The period shown (PreferenceKeys.statisticsPeriod). */
    public static final PreferenceStore PERIOD_RANGE = PreferenceKeys.statisticsPeriod;

    private SettingKey() {
    }
}
