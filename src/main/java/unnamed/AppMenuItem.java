package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The toolbar menu's items (AppMenu; the action each runs is TensorUtils.handleMenuAction, by
 * ordinal; a screen's onMenuAction(AppMenuItem) may take one first). Ordinals 0-6 are the toolbar
 * icons AppMenu draws; 12 goes home, 13 shows the full-version message, 14 refreshes (as 5 does
 * from the toolbar), 15 opens the selected custom program, 16 reloads it, 17 shares it, 18 opens
 * its leaderboard. The names of the items the code does not tell are ITEM_<ordinal>.
 *
 * Which edition, screen and state show an item is not in the first commit: every item counts as
 * supported and available, in the toolbar for 0-6 and in the menu otherwise, at priority 0.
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
    CUSTOM_PROGRAM,
    RELOAD_CUSTOM_PROGRAM,
    SHARE_CUSTOM_PROGRAM,
    CUSTOM_PROGRAM_LEADERBOARD,
    ITEM_19,
    ITEM_20,
    ITEM_21;

    /** The item's key (its test tag is "app_menu_icon." and the key): its name in lower case. */
    public final String key = name().toLowerCase(java.util.Locale.ROOT);

    /** The entries in ordinal order (Kotlin's enum entries). */
    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /** Whether the edition has the item. */
    public final boolean isSupported(Object edition) {
        return true;
    }

    /** Where the item shows: the toolbar icons are 0-6. */
    public final MenuSection section() {
        return ordinal() <= 6 ? MenuSection.IN_TOOLBAR : MenuSection.IN_MENU;
    }

    /** Items of the lowest negative priority leave a full toolbar first. */
    public final int priority() {
        return 0;
    }

    /** Whether the current screen and state show the item. */
    public final boolean isAvailable(Object entry, boolean settingsEnabled, boolean syncEnabled, boolean analyticsEnabled, boolean shouldReport,
            int accountLevel, int count, boolean primaryToggle, boolean secondaryToggle, Object selection, boolean loading) {
        return true;
    }
}
