/*
 * Registry of stored settings, each a PreferenceStore holding a storage mode (PLAIN or SECURE), a
 * key or key pattern, a MatchMode, a format that builds concrete keys from arguments, and a
 * default. Typed entries come from the ChooserRunner helpers, and enum-valued ones come from the
 * full constructor with reader, writer and access kinds. Every SIMPLE entry here passes a null
 * format and every REGEX entry passes a %s format. Many later fields are aliases for the very same
 * instance under a caller's name, so writing through any alias changes what the others read. Java
 * initializes static fields top to bottom, so an alias must stay below the field it copies.
 */
package unnamed;

public final class PreferenceKeys {

    /**
     * Theme setting under the fixed key theme, defaulting to Theme.LIGHT. Its reader, writer and
     * access kinds (1, 2, 4, 5) are specific to this field and are not shared with appLanguage's
     * (2, 3, 6, 7).
     */
    public static final PreferenceStore appTheme = new PreferenceStore(
        StorageMode.PLAIN,
        "theme",
        MatchMode.SIMPLE,
        null,
        Theme.LIGHT,
        PrefReader.KIND_1,
        PrefIntWriter.KIND_2,
        PrefAccess.KIND_4,
        PrefAccess.KIND_5
    );
    public static final PreferenceStore appLanguage = new PreferenceStore(
        StorageMode.PLAIN,
        "language",
        MatchMode.SIMPLE,
        null,
        Language.ENGLISH,
        PrefReader.KIND_2,
        PrefIntWriter.KIND_3,
        PrefAccess.KIND_6,
        PrefAccess.KIND_7
    );
    /**
     * Holder: read by StartupTask and SettingsApplier only as a stray load of this class before
     * they set a key (the value is not used); it is no key of its own.
     */
    public static final PreferenceStore store = null;
    /**
     * Text size and display zoom are separate keys that both default to 100.
     */
    public static final PreferenceStore textSize = ChooserRunner.intPref(StorageMode.PLAIN, "text_size", MatchMode.SIMPLE, null, 100);
    public static final PreferenceStore displayZoom = ChooserRunner.intPref(StorageMode.PLAIN, "display_zoom", MatchMode.SIMPLE, null, 100);
    /**
     * boolPref takes no storage mode argument, unlike intPref, longPref and stringPref, so the
     * mode of every boolean entry is decided inside ChooserRunner.
     */
    public static final PreferenceStore displaySchoolHomeCustomization = ChooserRunner.boolPref("display_school_home_customization", MatchMode.SIMPLE, null, true);
    public static final PreferenceStore displaySchoolLeaderboards = ChooserRunner.boolPref("display_school_leaderboards", MatchMode.SIMPLE, null, true);
    /**
     * Leaderboards, cloud sync and the sign-in and wizard flags default to false, while crash
     * reports and analytics default to true.
     */
    public static final PreferenceStore leaderboardsEnabled = ChooserRunner.boolPref("leaderboards", MatchMode.SIMPLE, null, false);
    public static final PreferenceStore cloudSyncEnabled = ChooserRunner.boolPref("cloud_sync", MatchMode.SIMPLE, null, false);
    public static final PreferenceStore crashReportsEnabled = ChooserRunner.boolPref("crash_reports", MatchMode.SIMPLE, null, true);
    public static final PreferenceStore analyticsEnabled = ChooserRunner.boolPref("analytics", MatchMode.SIMPLE, null, true);
    public static final PreferenceStore shouldAskForUserInfoAtNextSignIn = ChooserRunner.boolPref("shouldAskForUserInfoAtNextSignIn", MatchMode.SIMPLE, null, false);
    public static final PreferenceStore customTrainingWizardDisplayed = ChooserRunner.boolPref("customTrainingWizardDisplayed", MatchMode.SIMPLE, null, false);
    /**
     * Colour of the custom program form, defaulting to ModeConfig.defaultColor and using reader
     * kind 3, writer kind 0 and access kinds 0 and 1.
     */
    public static final PreferenceStore customProgramFormColor = new PreferenceStore(
        StorageMode.PLAIN,
        "customProgramForm_color",
        MatchMode.SIMPLE,
        null,
        ModeConfig.defaultColor,
        PrefReader.KIND_3,
        PrefIntWriter.KIND_0,
        PrefAccess.KIND_0,
        PrefAccess.KIND_1
    );
    /**
     * Defaults to the string completemusicreadingtrainer. The customProgramForm_ entries below set
     * defaults for the form's switches, and requiredStars defaults to 3.
     */
    public static final PreferenceStore customProgramFormImage = ChooserRunner.stringPref(StorageMode.PLAIN, "customProgramForm_image", MatchMode.SIMPLE, null, "completemusicreadingtrainer");
    public static final PreferenceStore customProgramFormWithChapters = ChooserRunner.boolPref("customProgramForm_withChapters", MatchMode.SIMPLE, null, false);
    public static final PreferenceStore customProgramFormScoringEnabled = ChooserRunner.boolPref("customProgramForm_scoringEnabled", MatchMode.SIMPLE, null, true);
    public static final PreferenceStore customProgramFormLeaderboardsEnabled = ChooserRunner.boolPref("customProgramForm_leaderboardsEnabled", MatchMode.SIMPLE, null, true);
    public static final PreferenceStore customProgramFormStarsEnabled = ChooserRunner.boolPref("customProgramForm_starsEnabled", MatchMode.SIMPLE, null, true);
    public static final PreferenceStore customProgramFormRequiredStars = ChooserRunner.intPref(StorageMode.PLAIN, "customProgramForm_requiredStars", MatchMode.SIMPLE, null, 3);
    public static final PreferenceStore customProgramFormProgressiveUnlocking = ChooserRunner.boolPref("customProgramForm_progressiveUnlocking", MatchMode.SIMPLE, null, false);
    public static final PreferenceStore customProgramFormDisplayProgression = ChooserRunner.boolPref("customProgramForm_displayProgression", MatchMode.SIMPLE, null, true);
    public static final PreferenceStore customDrills = ChooserRunner.stringPref(StorageMode.PLAIN, "customDrills", MatchMode.SIMPLE, null, "");
    /**
     * The pattern is anchored with ^ and $, and [0-9]+ stops before any underscore, so a key such
     * as customDrill_7_title does not match it; that key belongs to customDrillTitlePattern.
     * Formatting this entry with 7 gives customDrill_7.
     */
    public static final PreferenceStore customDrillPattern = ChooserRunner.stringPref(StorageMode.PLAIN, "^customDrill_[0-9]+$", MatchMode.REGEX, "customDrill_%s", "");
    /**
     * Same shape with the lastCustomDrill_ prefix. Because both patterns are anchored,
     * lastCustomDrill_7 and customDrill_7 cannot match each other's pattern.
     */
    public static final PreferenceStore lastCustomDrillPattern = ChooserRunner.stringPref(StorageMode.PLAIN, "^lastCustomDrill_[0-9]+$", MatchMode.REGEX, "lastCustomDrill_%s", "");
    /**
     * Both custom-drill sync times are strings defaulting to "0", unlike lastSuccessfulCloudSync,
     * which is a long.
     */
    public static final PreferenceStore customDrillsLastSave = ChooserRunner.stringPref(StorageMode.PLAIN, "customDrills_lastSave", MatchMode.SIMPLE, null, "0");
    public static final PreferenceStore customDrillsLastCloudSync = ChooserRunner.stringPref(StorageMode.PLAIN, "customDrills_lastCloudSync", MatchMode.SIMPLE, null, "0");
    /**
     * Defaults to SyncResult.ERROR, so a device that has never synced reads as an error
     * status.
     */
    public static final PreferenceStore lastCloudSyncStatus = new PreferenceStore(
        StorageMode.PLAIN,
        "lastCloudSyncStatus",
        MatchMode.SIMPLE,
        null,
        SyncResult.ERROR,
        PrefReader.KIND_0,
        PrefIntWriter.KIND_1,
        PrefAccess.KIND_2,
        PrefAccess.KIND_10
    );
    /**
     * Long with default 0, so a device that has never synced reads time zero.
     */
    public static final PreferenceStore lastSuccessfulCloudSync = ChooserRunner.longPref(StorageMode.PLAIN, "lastSuccessfulCloudSync", MatchMode.SIMPLE, null, 0L);
    /**
     * The negative lookbehind (?<!_displayedOn) keeps the two display-once patterns apart.
     * display_once_intro matches this int flag, while display_once_intro_displayedOn matches only
     * the long entry below, and both formats take the same argument.
     */
    public static final PreferenceStore displayOnceFlag = ChooserRunner.intPref(StorageMode.PLAIN, "^display_once_.+(?<!_displayedOn)$", MatchMode.REGEX, "display_once_%s", 0);
    public static final PreferenceStore displayOnceDisplayedOn = ChooserRunner.longPref(StorageMode.PLAIN, "^display_once_.+_displayedOn$", MatchMode.REGEX, "display_once_%s_displayedOn", 0L);
    /**
     * The level part of the pattern is a single digit, so only arguments 0 to 9 give keys it
     * matches; argument 3 gives classicScoresLevel3ShouldBeUploaded.
     */
    public static final PreferenceStore classicScoresLevelShouldBeUploaded = ChooserRunner.boolPref("classicScoresLevel[0-9]ShouldBeUploaded", MatchMode.REGEX, "classicScoresLevel%sShouldBeUploaded", false);
    public static final PreferenceStore easyScoresShouldBeUploaded = ChooserRunner.boolPref("easyScoresShouldBeUploaded", MatchMode.SIMPLE, null, false);
    public static final PreferenceStore arcadeScoresShouldBeUploaded = ChooserRunner.boolPref("arcadeScoresShouldBeUploaded", MatchMode.SIMPLE, null, false);
    public static final PreferenceStore appVersion = ChooserRunner.intPref(StorageMode.SECURE, "appVersion", MatchMode.SIMPLE, null, 0);
    public static final PreferenceStore lastDrill = ChooserRunner.intPref(StorageMode.SECURE, "lastDrill", MatchMode.SIMPLE, null, 0);
    public static final PreferenceStore userScoreEventQueue = ChooserRunner.stringPref(StorageMode.SECURE, "userScoreEventQueue", MatchMode.SIMPLE, null, "");
    /**
     * Defaults to the empty JSON object {}, just as customPrograms defaults to the empty array [],
     * so the default value still parses as JSON.
     */
    public static final PreferenceStore apiUser = ChooserRunner.stringPref(StorageMode.SECURE, "apiUser", MatchMode.SIMPLE, null, "{}");
    /**
     * timestampPref takes only the key, so the mode, match mode and default of each timestamp
     * entry are decided inside it.
     */
    public static final PreferenceStore lastSuccessfulApiAccountSync = ChooserRunner.timestampPref("lastSuccessfulAPIAccountSync");

    /**
     * When the message that the full version is unlocked was first shown (a sign-in clears it, so
     * the new account's unlock is told again).
     */
    public static final PreferenceStore unlockedMessageFirstShown = ChooserRunner.timestampPref("unlockedMessageFirstShown");

    /** Holder: unlockedMessageFirstShown (LoginViewModel's name). */
    public static final PreferenceStore UNLOCKED_MESSAGE_FIRST_SHOWN = unlockedMessageFirstShown;

    /** The period the statistics screen shows (ProgressViewModel). */
    public static final PreferenceStore statisticsPeriod = new PreferenceStore(
        StorageMode.PLAIN,
        "statistics_period",
        MatchMode.SIMPLE,
        null,
        RangeType.LAST_30,
        PrefReader.KIND_0,
        PrefIntWriter.KIND_0,
        PrefAccess.KIND_0,
        PrefAccess.KIND_1
    );
    /** The clef the statistics screen shows (ProgressViewModel), by its name. */
    public static final PreferenceStore statisticsClef = new PreferenceStore(StorageMode.PLAIN, "statistics_clef", MatchMode.SIMPLE, null, ActionKind.DEFAULT,
        (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (preferences, key, defaultValue) ->
            ActionKind.valueOf(((android.content.SharedPreferences) preferences).getString((String) key, ((ActionKind) defaultValue).name())),
        (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (editor, key, value) ->
            ((android.content.SharedPreferences.Editor) editor).putString((String) key, ((ActionKind) value).name()),
        null, null);
    /** The first and last day of the statistics' custom period, as yyyymmdd (0: not set). */
    public static final PreferenceStore statisticsCustomStart = ChooserRunner.intPref(StorageMode.PLAIN, "statistics_custom_start", MatchMode.SIMPLE, null, 0);
    public static final PreferenceStore statisticsCustomEnd = ChooserRunner.intPref(StorageMode.PLAIN, "statistics_custom_end", MatchMode.SIMPLE, null, 0);
    /**
     * Marker for the last custom-program sync, a SECURE string that defaults to empty.
     */
    public static final PreferenceStore apiHelperLastSyncCustomPrograms = ChooserRunner.stringPref(StorageMode.SECURE, "apiHelper_lastSync_customPrograms", MatchMode.SIMPLE, null, "");
    public static final PreferenceStore lastLicenseCheck = ChooserRunner.timestampPref("lastLicenseCheck");
    /**
     * The default is the literal string whatever rather than an empty string.
     */
    public static final PreferenceStore lastLicenceCheckAndroidId = ChooserRunner.stringPref(StorageMode.SECURE, "lastLicenceCheck_AndroidID", MatchMode.SIMPLE, null, "whatever");
    /**
     * The error counters are SECURE ints starting at 0, and each is paired with a timestamp entry
     * for its last error.
     */
    public static final PreferenceStore licenseCheckErrorCount = ChooserRunner.intPref(StorageMode.SECURE, "licenseCheck_ErrorCount", MatchMode.SIMPLE, null, 0);
    public static final PreferenceStore licenseCheckLastErrorCount = ChooserRunner.timestampPref("licenseCheck_LastErrorCount");
    public static final PreferenceStore apiLicenseCheckErrorCount = ChooserRunner.intPref(StorageMode.SECURE, "apiLicenseCheck_ErrorCount", MatchMode.SIMPLE, null, 0);
    public static final PreferenceStore apiLicenseCheckLastErrorCount = ChooserRunner.timestampPref("apiLicenseCheck_LastErrorCount");
    /**
     * Per-item entry: the argument fills lastLicenseValidityCheck_%s, and the pattern's .+ needs a
     * suffix of at least one character. The default is ResponseStatus.SUCCESS.
     */
    public static final PreferenceStore lastLicenseValidityCheck = new PreferenceStore(
        StorageMode.SECURE,
        "lastLicenseValidityCheck_.+",
        MatchMode.REGEX,
        "lastLicenseValidityCheck_%s",
        ResponseStatus.SUCCESS,
        PrefReader.KIND_4,
        PrefIntWriter.KIND_4,
        PrefAccess.KIND_8,
        PrefAccess.KIND_9
    );
    /**
     * The current and next validity checks use the same per-item suffix as
     * lastLicenseValidityCheck, so a single argument addresses all three keys.
     */
    public static final PreferenceStore currentLicenseValidityCheck = ChooserRunner.longPref(StorageMode.SECURE, "currentLicenseValidityCheck_.+", MatchMode.REGEX, "currentLicenseValidityCheck_%s", 0L);
    public static final PreferenceStore nextLicenseValidityCheck = ChooserRunner.longPref(StorageMode.SECURE, "nextLicenseValidityCheck_.+", MatchMode.REGEX, "nextLicenseValidityCheck_%s", 0L);
    /**
     * Defaults to -1, unlike the 0 used by the other time entries. Here the argument is the
     * prefix; for example, abc gives abc_itemAlreadyOwnedTime.
     */
    public static final PreferenceStore itemAlreadyOwnedTime = ChooserRunner.longPref(StorageMode.SECURE, ".+_itemAlreadyOwnedTime", MatchMode.REGEX, "%s_itemAlreadyOwnedTime", -1L);
    /**
     * The slot patterns take one digit, so only slot arguments 0 to 9 give matching keys; slot 1
     * gives dataUID_Slot1.
     */
    public static final PreferenceStore dataUidSlot = ChooserRunner.stringPref(StorageMode.SECURE, "dataUID_Slot[0-9]", MatchMode.REGEX, "dataUID_Slot%s", "");
    public static final PreferenceStore lastResetUidSlot = ChooserRunner.stringPref(StorageMode.SECURE, "lastResetUID_Slot[0-9]", MatchMode.REGEX, "lastResetUID_Slot%s", "");
    /**
     * The three per-slot strings (data UID, last reset UID, last progression reset UID) all
     * default to empty.
     */
    public static final PreferenceStore lastProgressionResetUidSlot = ChooserRunner.stringPref(StorageMode.SECURE, "lastProgressionResetUID_Slot[0-9]", MatchMode.REGEX, "lastProgressionResetUID_Slot%s", "");
    public static final PreferenceStore mustResetSlot = ChooserRunner.intPref(StorageMode.SECURE, "mustReset_Slot[0-9]", MatchMode.REGEX, "mustReset_Slot%s", 0);
    public static final PreferenceStore lastResetDisplayOnceItems = ChooserRunner.stringPref(StorageMode.SECURE, "lastReset_DisplayOnceItems", MatchMode.SIMPLE, null, "");
    public static final PreferenceStore mustResetDisplayOnceItems = ChooserRunner.intPref(StorageMode.SECURE, "mustReset_DisplayOnceItems", MatchMode.SIMPLE, null, 0);
    /**
     * Totals: score, completion and five-star completion are ints starting at 0, and
     * score_lastUpdated holds the time.
     */
    public static final PreferenceStore score = ChooserRunner.intPref(StorageMode.SECURE, "score", MatchMode.SIMPLE, null, 0);
    public static final PreferenceStore completion = ChooserRunner.intPref(StorageMode.SECURE, "completion", MatchMode.SIMPLE, null, 0);
    /**
     * The key 5stars_completion starts with a digit, yet it matches neither per-drill completion
     * pattern, because letters follow the 5 before any underscore.
     */
    public static final PreferenceStore fiveStarsCompletion = ChooserRunner.intPref(StorageMode.SECURE, "5stars_completion", MatchMode.SIMPLE, null, 0);
    public static final PreferenceStore scoreLastUpdated = ChooserRunner.timestampPref("score_lastUpdated");
    /**
     * Per-drill entries put the numeric drill code first, so argument 12 gives 12_completion. The
     * key 12_5stars_completion does not match [0-9]+_completion, because the part after 12 starts
     * with _5stars.
     */
    public static final PreferenceStore completionByDrill = ChooserRunner.intPref(StorageMode.SECURE, "[0-9]+_completion", MatchMode.REGEX, "%s_completion", 0);
    public static final PreferenceStore fiveStarsCompletionByDrill = ChooserRunner.intPref(StorageMode.SECURE, "[0-9]+_5stars_completion", MatchMode.REGEX, "%s_5stars_completion", 0);
    public static final PreferenceStore unlockedByDrill = ChooserRunner.intPref(StorageMode.SECURE, "[0-9]+_unlocked", MatchMode.REGEX, "%s_unlocked", 0);
    public static final PreferenceStore scoreByDrill = ChooserRunner.intPref(StorageMode.SECURE, "[0-9]+_score", MatchMode.REGEX, "%s_score", 0);
    public static final PreferenceStore starsByDrill = ChooserRunner.intPref(StorageMode.SECURE, "[0-9]+_stars", MatchMode.REGEX, "%s_stars", 0);
    public static final PreferenceStore timeBonusByDrill = ChooserRunner.intPref(StorageMode.SECURE, "[0-9]+_timeBonus", MatchMode.REGEX, "%s_timeBonus", 0);
    public static final PreferenceStore numberOfQuestionsByDrill = ChooserRunner.intPref(StorageMode.SECURE, "[0-9]+_numberOfQuestions", MatchMode.REGEX, "%s_numberOfQuestions", 0);
    public static final PreferenceStore numberOfCorrectQuestionsByDrill = ChooserRunner.intPref(StorageMode.SECURE, "[0-9]+_numberOfCorrectQuestions", MatchMode.REGEX, "%s_numberOfCorrectQuestions", 0);
    public static final PreferenceStore averageResponseTimeByDrill = ChooserRunner.intPref(StorageMode.SECURE, "[0-9]+_averageResponseTime", MatchMode.REGEX, "%s_averageResponseTime", 0);
    public static final PreferenceStore minimumResponseTimeByDrill = ChooserRunner.intPref(StorageMode.SECURE, "[0-9]+_minimumResponseTime", MatchMode.REGEX, "%s_minimumResponseTime", 0);
    public static final PreferenceStore maximumResponseTimeByDrill = ChooserRunner.intPref(StorageMode.SECURE, "[0-9]+_maximumResponseTime", MatchMode.REGEX, "%s_maximumResponseTime", 0);
    /**
     * lastUpdated is the only per-drill long; every other per-drill entry is an int defaulting to
     * 0.
     */
    public static final PreferenceStore lastUpdatedByDrill = ChooserRunner.longPref(StorageMode.SECURE, "[0-9]+_lastUpdated", MatchMode.REGEX, "%s_lastUpdated", 0L);
    public static final PreferenceStore questionsAnsweredCorrectly = ChooserRunner.intPref(StorageMode.SECURE, "questions_answered_correctly", MatchMode.SIMPLE, null, 0);
    public static final PreferenceStore questionsAnsweredCorrectlySynced = ChooserRunner.intPref(StorageMode.SECURE, "questions_answered_correctly_synced", MatchMode.SIMPLE, null, 0);
    public static final PreferenceStore questionsAnsweredCorrectlyInARow = ChooserRunner.intPref(StorageMode.SECURE, "questions_answered_correctly_in_a_row", MatchMode.SIMPLE, null, 0);
    public static final PreferenceStore arcadeScore = ChooserRunner.intPref(StorageMode.SECURE, "arcade_score", MatchMode.SIMPLE, null, 0);
    /**
     * The arcade total's time is a timestampPref entry, while each arcade level's time is a long
     * pattern defaulting to 0.
     */
    public static final PreferenceStore arcadeLastUpdated = ChooserRunner.timestampPref("arcade_lastUpdated");
    /**
     * Arcade per-level keys put the level between arcade_ and the field name, so argument 2 gives
     * arcade_2_score. None of these keys matches the per-drill patterns, which must start with a
     * digit.
     */
    public static final PreferenceStore arcadeScoreByLevel = ChooserRunner.intPref(StorageMode.SECURE, "arcade_[0-9]+_score", MatchMode.REGEX, "arcade_%s_score", 0);
    public static final PreferenceStore arcadeNumberOfQuestionsByLevel = ChooserRunner.intPref(StorageMode.SECURE, "arcade_[0-9]+_numberOfQuestions", MatchMode.REGEX, "arcade_%s_numberOfQuestions", 0);
    public static final PreferenceStore arcadeNumberOfCorrectQuestionsByLevel = ChooserRunner.intPref(StorageMode.SECURE, "arcade_[0-9]+_numberOfCorrectQuestions", MatchMode.REGEX, "arcade_%s_numberOfCorrectQuestions", 0);
    public static final PreferenceStore arcadeAverageResponseTimeByLevel = ChooserRunner.intPref(StorageMode.SECURE, "arcade_[0-9]+_averageResponseTime", MatchMode.REGEX, "arcade_%s_averageResponseTime", 0);
    public static final PreferenceStore arcadeMinimumResponseTimeByLevel = ChooserRunner.intPref(StorageMode.SECURE, "arcade_[0-9]+_minimumResponseTime", MatchMode.REGEX, "arcade_%s_minimumResponseTime", 0);
    public static final PreferenceStore arcadeMaximumResponseTimeByLevel = ChooserRunner.intPref(StorageMode.SECURE, "arcade_[0-9]+_maximumResponseTime", MatchMode.REGEX, "arcade_%s_maximumResponseTime", 0);
    public static final PreferenceStore arcadeLastUpdatedByLevel = ChooserRunner.longPref(StorageMode.SECURE, "arcade_[0-9]+_lastUpdated", MatchMode.REGEX, "arcade_%s_lastUpdated", 0L);
    /**
     * Achievement keys accept any non-empty id between achievement_ and _status or _lastUpdated.
     */
    public static final PreferenceStore achievementStatus = ChooserRunner.intPref(StorageMode.SECURE, "achievement_.+_status", MatchMode.REGEX, "achievement_%s_status", 0);
    public static final PreferenceStore achievementLastUpdated = ChooserRunner.longPref(StorageMode.SECURE, "achievement_.+_lastUpdated", MatchMode.REGEX, "achievement_%s_lastUpdated", 0L);
    public static final PreferenceStore lastCustomProgramDrill = ChooserRunner.stringPref(StorageMode.SECURE, "lastCustomProgramDrill", MatchMode.SIMPLE, null, "");
    public static final PreferenceStore customPrograms = ChooserRunner.stringPref(StorageMode.SECURE, "customPrograms", MatchMode.SIMPLE, null, "[]");
    /**
     * [A-Za-z0-9]+ excludes the underscore, so customProgram_ab matches this pattern, while
     * customProgram_ab_scores and the title and description keys do not.
     */
    public static final PreferenceStore customProgramPattern = ChooserRunner.stringPref(StorageMode.SECURE, "customProgram_[A-Za-z0-9]+", MatchMode.REGEX, "customProgram_%s", "");
    public static final PreferenceStore customProgramScoresPattern = ChooserRunner.stringPref(StorageMode.SECURE, "customProgram_[A-Za-z0-9]+_scores", MatchMode.REGEX, "customProgram_%s_scores", "");
    /**
     * The two arguments fill the format in order; for example, ab and cd give
     * customProgram_ab_cd_title.
     */
    public static final PreferenceStore customProgramTitlePattern = ChooserRunner.stringPref(StorageMode.SECURE, "customProgram_[A-Za-z0-9]+_[A-Za-z0-9]+_title", MatchMode.REGEX, "customProgram_%s_%s_title", "");
    public static final PreferenceStore customProgramDescPattern = ChooserRunner.stringPref(StorageMode.SECURE, "customProgram_[A-Za-z0-9]+_[A-Za-z0-9]+_desc", MatchMode.REGEX, "customProgram_%s_%s_desc", "");
    public static final PreferenceStore customDrillTitlePattern = ChooserRunner.stringPref(StorageMode.SECURE, "customDrill_[0-9]+_title", MatchMode.REGEX, "customDrill_%s_title", "");
    /**
     * The custom drill title and description entries are SECURE, while the customDrill_ entries
     * themselves are PLAIN, so the two groups use different storage modes.
     */
    public static final PreferenceStore customDrillDescPattern = ChooserRunner.stringPref(StorageMode.SECURE, "customDrill_[0-9]+_desc", MatchMode.REGEX, "customDrill_%s_desc", "");

    /** A user's statistics sync state (StatisticsState as JSON), per user id. */
    public static final PreferenceStore statistics = ChooserRunner.stringPref(StorageMode.SECURE, "statisticsSync_[0-9]+", MatchMode.REGEX, "statisticsSync_%s", "");
    /** A statistics sync was asked for and has not succeeded yet. */
    public static final PreferenceStore statisticsSyncRequested = ChooserRunner.boolPref("statisticsSyncRequested", MatchMode.SIMPLE, null, false);

    // Other names the .kt files give these settings (holders: the same stored settings).

    /** The last cloud sync's result (CloudSyncManager). */
    public static final PreferenceStore lastCloudSyncResult = lastCloudSyncStatus;
    /** When the last cloud sync succeeded, in seconds (CloudSyncManager). */
    public static final PreferenceStore lastCloudSyncTime = lastSuccessfulCloudSync;
    /** A slot's data UID; empty until the slot has been synced (CloudSyncManager). */
    public static final PreferenceStore slotCloudSyncId = dataUidSlot;
    /** mustResetSlot, as AppHelper.resetProgressData marks a reset (slot 0: 1; slot 1: 2 after a completion-only reset, else 1). */
    public static final PreferenceStore resetMarker = mustResetSlot;
    /** Arcade scores wait for the leaderboard upload (LeaderboardUploader). */
    public static final PreferenceStore LEADERBOARD_UPLOADS_REQUESTED = arcadeScoresShouldBeUploaded;
    /**
     * The same instance as easyScoresShouldBeUploaded, a flag with one fixed key.
     */
    public static final PreferenceStore SCORES_UPLOAD_REQUESTED = easyScoresShouldBeUploaded;
    /**
     * Unlike the other two upload flags, this one is a per-level pattern, so a level digit has to
     * be filled in before it names a key.
     */
    public static final PreferenceStore MODE_UPLOAD_REQUESTED = classicScoresLevelShouldBeUploaded;
    /** The arcade total (leaderboard node 0) and each arcade level's score, with their times. */
    public static final PreferenceStore SCORE = arcadeScore;
    /**
     * The arcade total's time and each level's score and time under short names; these are the
     * same instances as the arcade_ entries above.
     */
    public static final PreferenceStore SCORE_TIME = arcadeLastUpdated;
    public static final PreferenceStore INDEXED_SCORE = arcadeScoreByLevel;
    public static final PreferenceStore INDEXED_SCORE_TIME = arcadeLastUpdatedByLevel;
    /** Custom programs (CustomProgramRepository): the order, each program's JSON and scores, drill texts. */
    public static final PreferenceStore CUSTOM_PROGRAMS = customPrograms;
    /**
     * The same instances as the customProgram patterns, so their key shapes and one- or
     * two-argument formats apply unchanged.
     */
    public static final PreferenceStore CUSTOM_PROGRAM_PATTERN = customProgramPattern;
    public static final PreferenceStore CUSTOM_PROGRAM_SCORES_PATTERN = customProgramScoresPattern;
    public static final PreferenceStore CUSTOM_PROGRAM_TITLE_PATTERN = customProgramTitlePattern;
    public static final PreferenceStore CUSTOM_PROGRAM_DESC_PATTERN = customProgramDescPattern;
    /**
     * CUSTOM_DRILL_PATTERN and customDrill below are the same instance.
     */
    public static final PreferenceStore CUSTOM_DRILL_PATTERN = customDrillPattern;
    /**
     * The classic drills' and arcade levels' bests under the drill screen's names (the drill's
     * code or the arcade level is the argument), and each classic level's passed drills
     * (LevelSelectionKt: the level number is the argument).
     */
    public static final PreferenceStore classicBestScore = scoreByDrill;
    public static final PreferenceStore classicBestStars = starsByDrill;
    /**
     * The best time reads the per-drill average response time, not minimumResponseTimeByDrill.
     */
    public static final PreferenceStore classicBestTime = averageResponseTimeByDrill;
    public static final PreferenceStore arcadeBestScore = arcadeScoreByLevel;
    public static final PreferenceStore arcadeBestTime = arcadeAverageResponseTimeByLevel;
    /**
     * levelProgress reuses the per-drill completion pattern, so level 3 yields 3_completion, the
     * same key that drill code 3 uses.
     */
    public static final PreferenceStore levelProgress = completionByDrill;

    // The custom drills' store under the names AppUtil reads it by: the list of their keys, each
    // drill's JSON, title and description, the time of the last local change and of the last
    // upload.
    public static final PreferenceStore customDrillTimestamps = customDrills;
    public static final PreferenceStore customDrill = customDrillPattern;
    public static final PreferenceStore customDrillName = customDrillTitlePattern;
    public static final PreferenceStore customDrillDescription = customDrillDescPattern;
    /**
     * The quick custom drills' other stored entries as the custom drills' reset names them (the
     * names are the reset's, the entries chosen): a drill type's last settings, the drills' titles
     * and descriptions, the time they were last saved.
     */
    public static final PreferenceStore customDrillSettings = lastCustomDrillPattern;
    /**
     * customDrillProgress and customDrillName are one instance (customDrill_%s_title), and
     * customDrillScores and customDrillDescription are another, so writes through either name land
     * on the same key.
     */
    public static final PreferenceStore customDrillProgress = customDrillTitlePattern;
    public static final PreferenceStore customDrillScores = customDrillDescPattern;
    /**
     * customDrillStats and customDrillsLastSyncTime both alias customDrills_lastSave, a string
     * that defaults to "0".
     */
    public static final PreferenceStore customDrillStats = customDrillsLastSave;
    public static final PreferenceStore customDrillsLastSyncTime = customDrillsLastSave;
    public static final PreferenceStore customDrillsUploadedTime = customDrillsLastCloudSync;
    /** The leaderboards list's rows: each arcade level's score (LeaderboardArrayFactory's name). */
    public static final PreferenceStore drillScores = arcadeScoreByLevel;
    /**
     * The leaderboards list's rank rows (the CET edition only): each classic level's score. No
     * line of the first commit stores it; its key follows the arcade levels' (arcade_%s_score).
     */
    public static final PreferenceStore rankScores = ChooserRunner.intPref(StorageMode.SECURE, "classic_[0-9]+_score", MatchMode.REGEX, "classic_%s_score", 0);

    /**
     * The sound bank download in progress (SoundBankDownloader, AudioSessionHolder, the sound bank
     * screen): the system download's id, the bank (stored as its id; the downloader reads and
     * writes the SoundBank), and the banks waiting (their ids, comma-separated), so a new process
     * resumes the download; and the sound-bank setting under the downloader's name. Keys chosen in
     * the style of the sound bank settings.
     */
    public static final PreferenceStore soundBankDownloadId = ChooserRunner.longPref(StorageMode.PLAIN, "sound_bank_download_id", MatchMode.SIMPLE, null, 0L);
    /**
     * The bank in progress is an enum entry with its own reader, writer and access kinds (5, 5,
     * 11, 12), defaulting to SoundBank.PIANO.
     */
    public static final PreferenceStore downloadingSoundBank = new PreferenceStore(StorageMode.PLAIN, "downloading_sound_bank", MatchMode.SIMPLE, null, SoundBank.PIANO,
            PrefReader.KIND_5, PrefIntWriter.KIND_5, PrefAccess.KIND_11, PrefAccess.KIND_12);
    /**
     * The waiting banks default to the empty string, which holds no ids.
     */
    public static final PreferenceStore soundBankQueue = ChooserRunner.stringPref(StorageMode.PLAIN, "sound_bank_queue", MatchMode.SIMPLE, null, "");
    /**
     * Copied from Settings2.PreferenceDefaults, so initializing this class also initializes that
     * one if it has not been initialized already.
     */
    public static final PreferenceStore soundBank = Settings2.PreferenceDefaults.soundBank;
}
