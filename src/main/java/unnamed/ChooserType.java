package unnamed;

import java.util.Locale;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The app's screens, the routes of the navigation stack (EditorSession). Each entry of the stack
 * shows its screen through Content, with the entry's id.
 * <p>
 * The order counts: code elsewhere switches on the ordinal (HomeScreens.drawAppInfo over 0 to 61,
 * MainMenuBuilder's custom-training screens 41 to 49, the header icons of ComposeBlock kind 12 on
 * 0, 1 and 42). 39 screens are named by the code; the others are known only by their ordinal and
 * are called SCREEN_ and the ordinal. ARCADE, CHAPTERS and DRILLS show DrillPickers' cards,
 * NOTE_INPUT_STYLE_CONFIGURATION NoteInputStyleScreen's tiles, CUSTOM_TRAINING_WIZARD
 * CustomTrainingWizard's dialog, STATISTICS StatisticsScreen, ABOUT AboutScreen, CUSTOM_PROGRAM
 * the program editor, BLUETOOTH_SCAN BluetoothScanScreen, NOTE_CHOOSER, KEY_SIGNATURE_CHOOSER and QUICK_CUSTOM_DRILLS CustomDrillChoosers, CUSTOM_PROGRAM_CHAPTERS, CUSTOM_PROGRAM_DRILLS, SHARE_CUSTOM_PROGRAM and JOIN_CUSTOM_PROGRAM CustomProgramScreens. The screens without a body in this code show nothing:
 * EASY_CHAPTERS, EASY_DRILLS, POLYRHYTHMS, POLYRHYTHM_EDIT, FREE_PRACTICE, STAFF_EDIT, CALIBRATE (opened only in the CET and CRT editions, or by nothing) and the SCREEN_ ones.
 */
public enum ChooserType {
    MAIN,
    ARCADE,
    LEVELS,
    CHAPTERS,
    DRILLS,
    NOTE_READING,
    ACHIEVEMENTS,
    LEADERBOARDS,
    LEADERBOARD,
    DRILL_RESULTS,
    SCREEN_10,
    SCREEN_11,
    STATISTICS,
    SCREEN_13,
    SCREEN_14,
    EASY_CHAPTERS,
    EASY_DRILLS,
    SCREEN_17,
    POLYRHYTHMS,
    POLYRHYTHM_EDIT,
    FREE_PRACTICE,
    STAFF_EDIT,
    CALIBRATE,
    NOTE_CHOOSER,
    CLEF_CHOOSER,
    KEY_SIGNATURE_CHOOSER,
    OPTIONS,
    NOTE_INPUT_STYLE_CONFIGURATION,
    DISPLAY_STYLE_CONFIGURATION,
    SOUND_BANKS,
    SETTINGS,
    ABOUT,
    MY_ACCOUNT,
    LOGIN,
    BLUETOOTH_SCAN,
    SCREEN_35,
    SCREEN_36,
    SCREEN_37,
    SCREEN_38,
    SCREEN_39,
    SCREEN_40,
    CUSTOM_TRAINING_WIZARD,
    CUSTOM_TRAINING,
    JOIN_CUSTOM_PROGRAM,
    QUICK_CUSTOM_DRILLS,
    CUSTOM_PROGRAM,
    CUSTOM_PROGRAM_CHAPTERS,
    CUSTOM_PROGRAM_DRILLS,
    CUSTOM_PROGRAM_LEADERBOARD,
    SHARE_CUSTOM_PROGRAM,
    SCREEN_50,
    SCREEN_51,
    SCREEN_52,
    SCREEN_53,
    SCREEN_54,
    SCREEN_55,
    SCREEN_56,
    SCREEN_57,
    SCREEN_58,
    SCREEN_59,
    SCREEN_60,
    SCREEN_61;

    public final String route = name().toLowerCase(Locale.ROOT);

    /**
     * The name the screen_view analytics event gives this screen (the same text as the route).
     */
    public final String screenName = route;

    /**
     * The drill screens, whose arguments name the drill (drill number, easy drill, custom drill or
     * program).
     */
    public final boolean isDrillScreen() {
        return this == NOTE_READING || this == DRILL_RESULTS;
    }

    /**
     * The screens that set up a quick custom drill (its notes, clef, key signature and options);
     * the side menu counts them as custom training.
     */
    public final boolean isLevelScreen() {
        return this == NOTE_CHOOSER || this == CLEF_CHOOSER || this == KEY_SIGNATURE_CHOOSER || this == OPTIONS;
    }

    /**
     * Shows this screen for the stack entry uuid.
     */
    public final void Content(String uuid, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1859532217);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(uuid) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(ordinal()) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            switch (this) {
                case MAIN:
                    UiUtils.HomeScreenCards(uuid, composer, dirty & 14);
                    break;
                case ARCADE:
                    DrillPickers.arcadeScreen(uuid, composer, dirty & 14);
                    break;
                case LEVELS:
                    LevelSelectionKt.LevelSelectionScreen(uuid, composer, dirty & 14);
                    break;
                case CHAPTERS:
                    DrillPickers.chaptersScreen(uuid, composer, dirty & 14);
                    break;
                case DRILLS:
                    DrillPickers.drillsScreen(uuid, composer, dirty & 14);
                    break;
                case NOTE_READING:
                    UiHelpers.NoteReadingDrillScreen(uuid, composer, dirty & 14);
                    break;
                case ACHIEVEMENTS:
                    AppUtil.achievementsScreen(uuid, composer, dirty & 14);
                    break;
                case LEADERBOARDS:
                    MiscHelper.KIND_0.LeaderboardScoreText(uuid, composer, dirty & 14);
                    break;
                case LEADERBOARD:
                    UiHelpers.LeaderboardScreen(uuid, composer, dirty & 14);
                    break;
                case DRILL_RESULTS:
                    DrillNumberHeader.DrillNumber(uuid, composer, dirty & 14);
                    break;
                case NOTE_CHOOSER: CustomDrillChoosers.noteChooser(uuid, composer, dirty & 14); break;
                case KEY_SIGNATURE_CHOOSER: CustomDrillChoosers.keySignatureChooser(uuid, composer, dirty & 14); break;
                case QUICK_CUSTOM_DRILLS: CustomDrillChoosers.quickCustomDrills(uuid, composer, dirty & 14); break;
                case CLEF_CHOOSER:
                    ClefChooserKt.showClefChooser(uuid, composer, dirty & 14);
                    break;
                case OPTIONS:
                    ScreenComposables.ExerciseScreen(uuid, composer, dirty & 14);
                    break;
                case NOTE_INPUT_STYLE_CONFIGURATION:
                    NoteInputStyleScreen.show(uuid, composer, dirty & 14);
                    break;
                case DISPLAY_STYLE_CONFIGURATION:
                    DisplayStyles.displayStyleConfiguration(uuid, composer, dirty & 14);
                    break;
                case SOUND_BANKS:
                    SoundBankUi.drawSoundBankScreen(uuid, composer, dirty & 14);
                    break;
                case SETTINGS:
                    AppHelpers.settingsScreen(uuid, composer, dirty & 14);
                    break;
                case MY_ACCOUNT:
                    AppHelpers.myAccountScreen(uuid, composer, dirty & 14);
                    break;
                case LOGIN:
                    SignInScreensKt.authScreen(uuid, composer, dirty & 14);
                    break;
                case CUSTOM_TRAINING_WIZARD:
                    CustomTrainingWizard.screen(uuid, composer, dirty & 14);
                    break;
                case CUSTOM_TRAINING:
                    TensorUtils.composeCustomDrillsList(uuid, composer, dirty & 14);
                    break;
                case STATISTICS:
                    StatisticsScreen.show(uuid, composer, dirty & 14);
                    break;
                case CUSTOM_PROGRAM: CustomProgramEditor.editorScreen(uuid, composer, dirty & 14); break;
                case CUSTOM_PROGRAM_LEADERBOARD:
                    CommonUtilsKt.renderLeaderboardCard(uuid, composer, dirty & 14);
                    break;
                case ABOUT: AboutScreen.screen(uuid, composer, dirty & 14); break;
                case BLUETOOTH_SCAN: BluetoothScanScreen.screen(uuid, composer, dirty & 14); break;
                case CUSTOM_PROGRAM_CHAPTERS: CustomProgramScreens.chaptersScreen(uuid, composer, dirty & 14); break;
                case CUSTOM_PROGRAM_DRILLS: CustomProgramScreens.drillsScreen(uuid, composer, dirty & 14); break;
                case SHARE_CUSTOM_PROGRAM: CustomProgramScreens.shareScreen(uuid, composer, dirty & 14); break;
                case JOIN_CUSTOM_PROGRAM: CustomProgramScreens.joinScreen(uuid, composer, dirty & 14); break;
                default:
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda(this, uuid, (byte) 10));
        }
    }

    /**
     * Content under the name NavigationEntry calls it by.
     */
    public final void ScreenContent(String uuid, Composer composer, int changed) {
        Content(uuid, composer, changed);
    }
}
