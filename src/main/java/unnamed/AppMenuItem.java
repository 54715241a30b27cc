package unnamed;

import java.util.Map;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The toolbar menu's items (AppMenu; the action each runs is TensorUtils.handleMenuAction, by
 * ordinal, after the current screen's menu handler has declined it). The names say what each
 * ordinal's case does there; ITEM_n are the ordinals whose case does nothing and that no screen's
 * handler takes, so nothing runs them. SAVE, EDIT, CLOSE and RESTART are left to screen handlers:
 * SAVE and RESTART to the drill's (DrillSession.onMenuAction), EDIT to a program's screens' (the
 * menu handlers their view models register while shown); none takes CLOSE. 0-6 are the toolbar
 * icons AppMenu draws, the others the menu's rows.
 */
public enum AppMenuItem {
    SAVE,
    EDIT,
    CLOSE,
    SHARE,
    RESTART,
    REFRESH_IN_TOOLBAR,
    ADJUST,
    ITEM_7,
    ITEM_8,
    ITEM_9,
    ITEM_10,
    ITEM_11,
    HOME,
    FULL_VERSION,
    REFRESH,
    EDIT_CUSTOM_PROGRAM,
    EXPORT_CUSTOM_PROGRAM,
    SHARE_CUSTOM_PROGRAM,
    CUSTOM_PROGRAM_LEADERBOARD,
    RESET_CUSTOM_PROGRAM,
    ITEM_20,
    ITEM_21,
    ITEM_22,
    CUT_DRILLS,
    CUT_ALL_DRILLS,
    COPY_DRILLS,
    COPY_ALL_DRILLS,
    SHARE_DRILLS,
    SHARE_ALL_DRILLS,
    EXPORT_DRILLS,
    EXPORT_ALL_DRILLS,
    BLUETOOTH,
    CALIBRATE,
    SOUND_BANKS,
    STATISTICS,
    SETTINGS,
    TEACHERS,
    ABOUT;

    /** The item's key (its test tag is "app_menu_icon." and the key, its title "menu_" and the key): its name in lower case. */
    public final String key = name().toLowerCase(java.util.Locale.ROOT);

    /** The entries in ordinal order (Kotlin's enum entries). */
    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Whether the edition has the item, as the side menu (MainMenuBuilder) offers the same screens:
     * Bluetooth MIDI in CMRT only, on a device with MIDI and Bluetooth LE, Calibrate in CRT only, sound banks and statistics outside CRT.
     */
    public final boolean isSupported(AppEdition edition) {
        switch (this) {
            case BLUETOOTH:
                return edition == AppEdition.CMRT && DeviceCapabilities.isSupported();
            case CALIBRATE:
                return edition == AppEdition.CRT;
            case SOUND_BANKS:
            case STATISTICS:
                return edition != AppEdition.CRT;
            default:
                return true;
        }
    }

    /** Where the item shows: the toolbar icons are 0-6; the menu's rows go in runs by section. */
    public final MenuSection section() {
        int ordinal = ordinal();
        return ordinal <= 6 ? MenuSection.IN_TOOLBAR : ordinal < EDIT_CUSTOM_PROGRAM.ordinal() ? MenuSection.IN_MENU
                : ordinal < BLUETOOTH.ordinal() ? MenuSection.CUSTOM_PROGRAM : MenuSection.SCREENS;
    }

    /** Items of the lowest negative priority leave a full toolbar first: the theme switch. */
    public final int priority() {
        return this == ADJUST ? -1 : 0;
    }

    /**
     * Whether the current screen and state show the item: only where its action runs. A program's
     * items need a program's screen (its chapters or drills, the entry naming the program, which
     * the screen makes the selected one) while the programs are not loading; the drills' items the
     * drill list (or the quick drills'); refresh a cloud sync (in the toolbar where the screen shows synced data); the screens' items
     * any other screen than their own. The full version's message goes with the primary switch.
     * A drill restarts from its screen; a quick custom drill not stored yet (no customDrillUID) is
     * saved from it.
     */
    public final boolean isAvailable(NavigationEntry entry, boolean settingsEnabled, boolean syncEnabled, boolean analyticsEnabled, boolean shouldReport,
            int accountLevel, int count, boolean primaryToggle, boolean secondaryToggle, Object selection, boolean loading) {
        ChooserType screen = entry != null ? entry.screen : null;
        Map args = entry != null && entry.args != null ? entry.args.values : null;
        boolean programScreen = (screen == ChooserType.CUSTOM_PROGRAM_CHAPTERS || screen == ChooserType.CUSTOM_PROGRAM_DRILLS)
                && args != null && args.get("customProgramUID") instanceof String && !loading;
        boolean synced = screen == ChooserType.MAIN || screen == ChooserType.CUSTOM_TRAINING || programScreen;
        switch (this) {
            case SAVE:
                return screen == ChooserType.NOTE_READING && args != null && args.get("customDrill") instanceof String
                        && !(args.get("customDrillUID") instanceof String);
            case RESTART:
                return screen == ChooserType.NOTE_READING;
            case EDIT:
            case SHARE:
            case EDIT_CUSTOM_PROGRAM:
            case EXPORT_CUSTOM_PROGRAM:
            case RESET_CUSTOM_PROGRAM:
            case CUSTOM_PROGRAM_LEADERBOARD:
            case CUT_ALL_DRILLS:
            case COPY_ALL_DRILLS:
            case SHARE_ALL_DRILLS:
            case EXPORT_ALL_DRILLS:
                return programScreen;
            case SHARE_CUSTOM_PROGRAM:
                // The toolbar's share does it on the program's own screens.
                return screen == ChooserType.CUSTOM_PROGRAM_LEADERBOARD && args != null && args.get("customProgramUID") instanceof String;
            case CUT_DRILLS:
            case COPY_DRILLS:
            case SHARE_DRILLS:
            case EXPORT_DRILLS:
                return screen == ChooserType.QUICK_CUSTOM_DRILLS || programScreen && screen == ChooserType.CUSTOM_PROGRAM_DRILLS;
            case REFRESH_IN_TOOLBAR:
                return syncEnabled && synced;
            case REFRESH:
                return syncEnabled && !synced && screen != ChooserType.NOTE_READING;
            case ADJUST:
                return true;
            case HOME:
                return screen != ChooserType.MAIN;
            case FULL_VERSION:
                return primaryToggle;
            case BLUETOOTH:
                return screen != ChooserType.BLUETOOTH_SCAN;
            case CALIBRATE:
                return screen != ChooserType.CALIBRATE;
            case SOUND_BANKS:
                return screen != ChooserType.SOUND_BANKS;
            case STATISTICS:
                return screen != ChooserType.STATISTICS;
            case SETTINGS:
                return screen != ChooserType.SETTINGS;
            case TEACHERS:
                return true;
            case ABOUT:
                return screen != ChooserType.ABOUT;
            default:
                return false;
        }
    }
}
