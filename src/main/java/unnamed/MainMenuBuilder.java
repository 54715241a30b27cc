/*
 * Builds the app menu inside a composable lambda and draws it through HomeScreens.drawHeader. When
 * the composer does not skip, invoke compares the navigation state, user, flags, strings, locale
 * and UriHandler with the previous composition. If any of them differ, or nothing is remembered
 * yet, it rebuilds a MenuModel from an item list plus fixed trailing entries and stores it in the
 * composer. Each item string becomes a MenuEntry, a DividerEntry or nothing. The current screen
 * and its argument values decide which entry is selected, and ModeConfig.edition decides which
 * entries exist.
 */
package unnamed;

import java.util.Arrays;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.platform.UriHandler;

public final class MainMenuBuilder implements Function3 {
    /**
     * The current navigation entry. Its screen and args decide which menu entry is marked
     * selected.
     */
    public final NavigationEntry state;
    /**
     * The signed-in user, or null. A student with easyEnabled gets their own home item list, and
     * custom program entries need a non-null user for their titles.
     */
    public final APIUser program;
    public final boolean easyEnabled;
    /**
     * Adds the bluetooth entry, but only in the CMRT edition.
     */
    public final boolean bluetoothEnabled;
    /**
     * A change to any of appName, versionName, packageName or userName forces the menu to be
     * rebuilt.
     */
    public final String appName;
    public final String versionName;
    public final String packageName;
    public final String userName;
    /**
     * Used to uppercase the my-account, bluetooth and teachers titles.
     */
    public final Locale locale;
    /**
     * Wrapped in a SettingsHandler that the teachers entry's action receives.
     */
    public final UriHandler settings;
    /**
     * layoutState and isTablet go straight to drawHeader and are not part of the change check.
     * Changing only them redraws with the remembered menu.
     */
    public final SizeResolver layoutState;
    public final boolean isTablet;

    public MainMenuBuilder(final NavigationEntry state, final APIUser program, final boolean easyEnabled, final boolean bluetoothEnabled, final String appName, final String versionName, final String packageName, final String userName, final Locale locale, final UriHandler settings, final SizeResolver layoutState, final boolean isTablet) {
        this.state = state;
        this.program = program;
        this.easyEnabled = easyEnabled;
        this.bluetoothEnabled = bluetoothEnabled;
        this.appName = appName;
        this.versionName = versionName;
        this.packageName = packageName;
        this.userName = userName;
        this.locale = locale;
        this.settings = settings;
        this.layoutState = layoutState;
        this.isTablet = isTablet;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final NavigationEntry state = this.state;
        final ChooserType screen = state.screen;
        final AnimatedVisibilityScope scope = (AnimatedVisibilityScope) o;
        final Composer composer = (Composer) o2;
        // The three arguments are the AnimatedVisibilityScope, the Composer and the change flags.
        // The scope is only null-checked.
        final int n = (Integer) o3;
        scope.getClass();
        // When shouldExecute returns false, the group is skipped and the previously drawn header
        // stays.
        if (composer.shouldExecute((n & 0x11) != 16, n & 1)) {
            // Each composer.changed call uses the composer's slot sequence. The non-short-circuit
            // | keeps every call running on every pass, and their order must stay fixed.
            final boolean changedState = composer.changed(state);
            final APIUser user = this.program;
            final boolean changedUser = changedState | composer.changed(user);
            final boolean easyEnabled = this.easyEnabled;
            final boolean changedEasy = changedUser | composer.changed(easyEnabled);
            final boolean bluetoothEnabled = this.bluetoothEnabled;
            final boolean changedStrings = changedEasy | composer.changed(bluetoothEnabled) | composer.changed(this.appName) | composer.changed(this.versionName) | composer.changed(this.packageName) | composer.changed(this.userName);
            final Locale locale = this.locale;
            final boolean changedLocale = changedStrings | composer.changed(locale);
            final UriHandler settings = this.settings;
            final boolean changed = changedLocale | composer.changed(settings);
            // Remembered slots are read in order. This first one holds the MenuModel and the
            // second one below holds the header action, so their order must not change.
            Object remembered = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // The menu is rebuilt when any input changed, or on the first composition, when the
            // slot still holds the empty marker.
            if (changed || remembered == empty) {
                locale.getClass();
                final SettingsHandler settingsNavigator = new SettingsHandler(settings, (byte) 16);
                // The shared app container supplies the resources and the custom program
                // repository. If it is not set yet, throwUninitialized is called with its name.
                final AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                final Resources resources = container.getAppContext().getResources();
                final CustomProgramRepository.Companion json = CustomProgramRepository.Companion;
                if (StateFactory.getLanguage().length() > 0) {
                    final AppContainer container2 = AppContainer.shared;
                    if (container2 == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }
                    container2.getRepository();
                }
                final List items;
                // Students with easyEnabled see their own home customization. Every other case,
                // including a null user, uses ModeConfig.defaultItems.
                if (user != null && user.isAStudent() && easyEnabled) {
                    items = Arrays.asList(user.getHomeCustomizationArray());
                }
                else {
                    items = ModeConfig.defaultItems;
                }
                // Leaves room for the items plus the fixed entries and dividers added around them.
                final int capacity = items.size() + 8;
                final ArrayList list = new ArrayList<>(capacity);
                // A continue entry and its divider come first, but only when resolveLaunchTarget
                // finds a target for the stored last drill, the current language and these items.
                // getClass() on each title throws NullPointerException if a resource string is
                // null.
                if (AppHelper.resolveLaunchTarget(((Number) PreferenceStore.get(PreferenceKeys.lastDrill, new Object[0], null, 6)).intValue(), StateFactory.getLanguage(), items) != null) {
                    final String continueTitle = resources.getString(R.string.continue_title);
                    continueTitle.getClass();
                    final AppActionSource continueAction = new AppActionSource((byte) 4);
                    list.add(new MenuEntry("continue", continueTitle, true, false, continueAction));
                    list.add(new DividerEntry("divider-continue"));
                }
                final int size = items.size();
                for (int i = 0; i < size; ++i) {
                    final String s = (String) items.get(i);
                    // A divider goes before a run of adjacent achievements/leaderboards entries
                    if (list.size() > 1 && !(ListHelpers.lastElement(list) instanceof DividerEntry) && i < items.size() - 1
                            && (GraphRequestUtils.objectsEqual(s, "achievements") || GraphRequestUtils.objectsEqual(s, "leaderboards"))) {
                        // Example: for items [classic_mode, custom_training, achievements,
                        // leaderboards], at i = 2 the list holds two entries, the last is not a
                        // divider and the next item is leaderboards, so divider-al1 is added. At i
                        // = 3 no next item exists, so none is added.
                        final int next = i + 1;
                        if (GraphRequestUtils.objectsEqual(items.get(next), "achievements") || GraphRequestUtils.objectsEqual(items.get(next), "leaderboards")) {
                            list.add(new DividerEntry("divider-al1"));
                        }
                    }
                    // Null-checks resources once per item. The selection rules below read the
                    // screen and the args map, where a value of the wrong type counts as absent.
                    resources.getClass();
                    final ArgumentBundle args = state.args;
                    final AppEdition edition = ModeConfig.edition;
                    final MenuEntry entry;
                    // easy_mode exists only in the CET edition. Elsewhere the string matches no
                    // later branch and yields no entry, as do polyrhythms and free_practice
                    // outside CRT and any unknown string.
                    if (edition == AppEdition.CET && "easy_mode".equals(s)) {
                        boolean selected;
                        // Selected on the easy chapter or easy drill screens, or on a drill screen
                        // whose isAnEasyDrill argument is Boolean TRUE.
                        if (screen != ChooserType.EASY_CHAPTERS && screen != ChooserType.EASY_DRILLS) {
                            if (screen.isDrillScreen()) {
                                boolean easyDrill;
                                if (args != null) {
                                    Object value = args.values.get("isAnEasyDrill");
                                    if (!(value instanceof Boolean)) {
                                        value = null;
                                    }
                                    easyDrill = GraphRequestUtils.objectsEqual((Boolean) value, Boolean.TRUE);
                                }
                                else {
                                    easyDrill = false;
                                }
                                selected = easyDrill;
                            }
                            else {
                                selected = false;
                            }
                        }
                        else {
                            selected = true;
                        }
                        final String title = resources.getString(R.string.easy_mode_title);
                        title.getClass();
                        final ScreenFactory action = new ScreenFactory((byte) 25);
                        entry = new MenuEntry(s, title, false, selected, action);
                    }
                    else if ("classic_mode".equals(s)) {
                        // If getLevel returns null, the error is logged and invoke returns null,
                        // so on this pass no menu is remembered and no header is drawn.
                        final ChapterLevel level = ChooserRunner.getLevel(1, 1, 1);
                        if (level == null) {
                            Logger2.error("Required value was null.");
                            return null;
                        }
                        final int drillCount = level.id;
                        boolean selected;
                        // Selected on the level, chapter and drill lists, or on a plain drill
                        // screen (no isAnEasyDrill, customDrill or customProgramUID) whose
                        // drillNumber, 0 when missing, is at least level.id - 1. With level.id =
                        // 10, drill 9 selects classic mode.
                        if (screen != ChooserType.LEVELS && screen != ChooserType.CHAPTERS && screen != ChooserType.DRILLS) {
                            if (screen.isDrillScreen() && args != null) {
                                final Map values = args.values;
                                if (values.get("isAnEasyDrill") == null
                                        && values.get("customDrill") == null
                                        && values.get("customProgramUID") == null) {
                                    Object drillNumber = values.get("drillNumber");
                                    if (!(drillNumber instanceof Integer)) {
                                        drillNumber = null;
                                    }
                                    final Integer number = (Integer) drillNumber;
                                    selected = (number != null ? number.intValue() : 0) >= drillCount - 1;
                                }
                                else {
                                    selected = false;
                                }
                            }
                            else {
                                selected = false;
                            }
                        }
                        else {
                            selected = true;
                        }
                        final String title = resources.getString(R.string.classic_mode_title);
                        title.getClass();
                        final ScreenFactory action = new ScreenFactory((byte) 26);
                        entry = new MenuEntry(s, title, false, selected, action);
                    }
                    else if ("arcade_mode".equals(s)) {
                        final ChapterLevel level = ChooserRunner.getLevel(1, 1, 1);
                        if (level == null) {
                            Logger2.error("Required value was null.");
                            return null;
                        }
                        final int drillCount = level.id;
                        boolean selected;
                        // Uses the same plain-drill test as classic mode with the comparison
                        // inverted, so with level.id = 10 drill 8 selects arcade. A plain drill
                        // screen therefore selects exactly one of the two.
                        if (screen != ChooserType.ARCADE) {
                            if (screen.isDrillScreen() && args != null) {
                                final Map values = args.values;
                                if (values.get("isAnEasyDrill") == null
                                        && values.get("customDrill") == null
                                        && values.get("customProgramUID") == null) {
                                    Object drillNumber = values.get("drillNumber");
                                    if (!(drillNumber instanceof Integer)) {
                                        drillNumber = null;
                                    }
                                    final Integer number = (Integer) drillNumber;
                                    selected = (number != null ? number.intValue() : 0) < drillCount - 1;
                                }
                                else {
                                    selected = false;
                                }
                            }
                            else {
                                selected = false;
                            }
                        }
                        else {
                            selected = true;
                        }
                        final String title = resources.getString(R.string.arcade_mode_title);
                        title.getClass();
                        final ScreenFactory action = new ScreenFactory((byte) 27);
                        entry = new MenuEntry(s, title, false, selected, action);
                    }
                    else if (edition == AppEdition.CRT && "polyrhythms".equals(s)) {
                        // Shown only in the CRT edition, and selected on the polyrhythm list or
                        // edit screen.
                        final String title = resources.getString(R.string.program_screen_polyrhythms_title);
                        title.getClass();
                        final boolean selected = screen == ChooserType.POLYRHYTHMS || screen == ChooserType.POLYRHYTHM_EDIT;
                        final ScreenFactory action = new ScreenFactory((byte) 28);
                        entry = new MenuEntry(s, title, false, selected, action);
                    }
                    else if (edition == AppEdition.CRT && "free_practice".equals(s)) {
                        final String title = resources.getString(2131755602);
                        title.getClass();
                        final boolean selected = screen == ChooserType.FREE_PRACTICE || screen == ChooserType.STAFF_EDIT;
                        final ScreenFactory action = new ScreenFactory((byte) 29);
                        entry = new MenuEntry(s, title, false, selected, action);
                    }
                    else if ("custom_training".equals(s)) {
                        boolean selected;
                        // These ordinal cases depend on ChooserType's declaration order. Reordering
                        // that enum changes which screens select this entry.
                        switch (screen.ordinal()) {
                            // Ordinals 41 to 49 always select it. Otherwise level screens do, and
                            // drill screens do when a custom drill or custom program is in the
                            // args.
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                                selected = true;
                                break;
                            default:
                                if (screen.isLevelScreen()) {
                                    selected = true;
                                }
                                else if (screen.isDrillScreen() && args != null) {
                                    final Map values = args.values;
                                    selected = values.get("customDrill") != null || values.get("customProgramUID") != null;
                                }
                                else {
                                    selected = false;
                                }
                                break;
                        }
                        // Example: with customProgramUID "abc" and "cp:abc" among the items,
                        // custom_training ends up unselected.
                        if (selected) {
                            String programUid;
                            if (args != null) {
                                Object value = args.values.get("customProgramUID");
                                if (!(value instanceof String)) {
                                    value = null;
                                }
                                programUid = (String) value;
                            }
                            else {
                                programUid = null;
                            }
                            if (programUid != null) {
                                // A program that has its own menu entry is highlighted there instead
                                selected = !items.contains("cp:".concat(programUid));
                            }
                        }
                        final String title = resources.getString(R.string.custom_training_title);
                        title.getClass();
                        final AppActionSource action = new AppActionSource((byte) 0);
                        entry = new MenuEntry(s, title, false, selected, action);
                    }
                    else if ("achievements".equals(s)) {
                        final String title = resources.getString(R.string.achievements_title);
                        title.getClass();
                        final boolean selected = screen == ChooserType.ACHIEVEMENTS;
                        final AppActionSource action = new AppActionSource((byte) 1);
                        entry = new MenuEntry(s, title, false, selected, action);
                    }
                    else if ("leaderboards".equals(s)) {
                        final String title = resources.getString(R.string.leaderboards_title);
                        title.getClass();
                        final boolean selected = screen == ChooserType.LEADERBOARDS || screen == ChooserType.LEADERBOARD;
                        final AppActionSource action = new AppActionSource((byte) 2);
                        entry = new MenuEntry(s, title, false, selected, action);
                    }
                    else if (StringExtensions.startsWith(s, "cp:", false)) {
                        final AppContainer container3 = AppContainer.shared;
                        if (container3 == null) {
                            GraphRequestUtils.throwUninitialized("shared");
                            throw null;
                        }
                        final CustomProgramRepository repository = container3.getRepository();
                        final String removePrefix = StringUtils.removePrefix(s, "cp:");
                        final CustomProgram customProgram = (CustomProgram) repository.programs.get(removePrefix);
                        if (customProgram != null && user != null) {
                            boolean programScreen;
                            // Uses the same ordinal range as custom_training, so both depend on
                            // ChooserType's order.
                            switch (screen.ordinal()) {
                                case 41:
                                case 42:
                                case 43:
                                case 44:
                                case 45:
                                case 46:
                                case 47:
                                case 48:
                                case 49:
                                    programScreen = true;
                                    break;
                                default:
                                    programScreen = screen.isDrillScreen();
                                    break;
                            }
                            // Selected only on a program screen or drill screen whose
                            // customProgramUID equals this uid. The title is the program's display
                            // name for the user's UID.
                            boolean selected = false;
                            if (programScreen && args != null) {
                                Object value = args.values.get("customProgramUID");
                                if (!(value instanceof String)) {
                                    value = null;
                                }
                                selected = GraphRequestUtils.objectsEqual((String) value, removePrefix);
                            }
                            final String title = customProgram.getDisplayName(user.getUID());
                            final ProgramSelectAction programSelectAction = new ProgramSelectAction(repository, removePrefix, (byte) 24);
                            entry = new MenuEntry(s, title, false, selected, programSelectAction);
                        }
                        else {
                            entry = null;
                        }
                    }
                    else {
                        entry = null;
                    }
                    // Entries are appended in item order. A null entry adds neither an entry nor a
                    // trailing divider.
                    if (entry != null) {
                        list.add(entry);
                        // A divider goes after a run of adjacent achievements/leaderboards entries
                        if (list.size() > 2 && i > 0 && (s.equals("achievements") || s.equals("leaderboards"))) {
                            // In the same example, at i = 3 leaderboards follows achievements with
                            // at least three list elements present, so divider-al2 closes the
                            // pair.
                            final int previous = i - 1;
                            if (GraphRequestUtils.objectsEqual(items.get(previous), "achievements") || GraphRequestUtils.objectsEqual(items.get(previous), "leaderboards")) {
                                list.add(new DividerEntry("divider-al2"));
                            }
                        }
                    }
                }
                // divider-bottom separates the item section from the fixed entries unless the list
                // already ends with divider-al2. An empty list gets it too.
                final MenuElement last = (MenuElement) ListHelpers.lastElement(list);
                if (!GraphRequestUtils.objectsEqual(last != null ? last.getId() : null, "divider-al2")) {
                    list.add(new DividerEntry("divider-bottom"));
                }
                // The fixed entries follow in this order: my-account, the optional bluetooth
                // entry, soundbanks and statistics outside CRT, calibrate in CRT, then settings,
                // teachers and about.
                final String accountTitle = resources.getString(R.string.menu_my_account);
                accountTitle.getClass();
                final String upperCase = CommonUtils.toUpperCase(accountTitle, locale);
                // Selected on the account screen or the login screen.
                final boolean b9 = screen == ChooserType.MY_ACCOUNT || screen == ChooserType.LOGIN;
                final AppActionSource accountAction = new AppActionSource((byte) 5);
                list.add(new MenuEntry("my-account", upperCase, false, b9, accountAction));
                final AppEdition edition = ModeConfig.edition;
                // The bluetooth entry is never shown as selected.
                if (edition == AppEdition.CMRT && bluetoothEnabled) {
                    final String bluetoothTitle = resources.getString(R.string.menu_bluetooth);
                    bluetoothTitle.getClass();
                    final String bluetoothUpper = CommonUtils.toUpperCase(bluetoothTitle, locale);
                    final AppActionSource bluetoothAction = new AppActionSource((byte) 6);
                    list.add(new MenuEntry("bluetooth", bluetoothUpper, false, false, bluetoothAction));
                }
                if (edition != AppEdition.CRT) {
                    final String soundbanksTitle = resources.getString(R.string.title_soundbanks);
                    soundbanksTitle.getClass();
                    final boolean b10 = screen == ChooserType.SOUND_BANKS;
                    final AppActionSource soundbanksAction = new AppActionSource((byte) 7);
                    list.add(new MenuEntry("soundbanks", soundbanksTitle, false, b10, soundbanksAction));
                }
                if (edition != AppEdition.CRT) {
                    final String statisticsTitle = resources.getString(R.string.title_statistics);
                    statisticsTitle.getClass();
                    final boolean b11 = screen == ChooserType.STATISTICS;
                    final ScreenFactory statisticsAction = new ScreenFactory((byte) 21);
                    list.add(new MenuEntry("statistics", statisticsTitle, false, b11, statisticsAction));
                }
                if (edition == AppEdition.CRT) {
                    final String calibrateTitle = resources.getString(2131756458);
                    calibrateTitle.getClass();
                    final boolean b12 = screen == ChooserType.CALIBRATE;
                    final ScreenFactory calibrateAction = new ScreenFactory((byte) 22);
                    list.add(new MenuEntry("calibrate", calibrateTitle, false, b12, calibrateAction));
                }
                final String settingsTitle = resources.getString(R.string.title_settings);
                settingsTitle.getClass();
                final boolean b13 = screen == ChooserType.SETTINGS;
                final ScreenFactory settingsAction = new ScreenFactory((byte) 23);
                list.add(new MenuEntry("settings", settingsTitle, false, b13, settingsAction));
                final String teachersTitle = resources.getString(R.string.menu_teachers);
                teachersTitle.getClass();
                final String teachersUpper = CommonUtils.toUpperCase(teachersTitle, locale);
                // The teachers action receives the SettingsHandler built from the UriHandler at
                // the start of the rebuild. The teachers entry is never selected.
                final TeachersAction teachersAction = new TeachersAction(settingsNavigator, (byte) 29);
                list.add(new MenuEntry("teachers", teachersUpper, false, false, teachersAction));
                final String aboutTitle = resources.getString(R.string.title_about);
                aboutTitle.getClass();
                final boolean b14 = screen == ChooserType.ABOUT;
                final ScreenFactory aboutAction = new ScreenFactory((byte) 24);
                list.add(new MenuEntry("about", aboutTitle, false, b14, aboutAction));
                // Storing the model lets later passes reuse it until an input changes.
                remembered = new MenuModel(list);
                composer.updateRememberedValue(remembered);
            }
            final MenuModel menuModel = (MenuModel) remembered;
            Object value7 = composer.rememberedValue();
            // The header action is created once, on the first composition, and reused afterwards.
            // It is not rebuilt when inputs change.
            if (value7 == empty) {
                value7 = new AppActionSource((byte) 3);
                composer.updateRememberedValue(value7);
            }
            final Function0 action = (Function0) value7;
            // Draws with the current layoutState and isTablet even when the menu was reused.
            HomeScreens.drawHeader(this.layoutState, menuModel, this.isTablet, action, composer, 3072);
        }
        else {
            composer.skipToGroupEnd();
        }
        // Returns Unit after drawing or skipping. Only the missing-level path returns null.
        return Unit.INSTANCE;
    }
}
