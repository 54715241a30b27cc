package common;

import android.content.res.Resources;

import com.zalberio.musictheory.Note;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import navigation.NavEntry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import res.Localization;

/**
 * The older version's (B's) resource and text helpers, one class for the packages its files import
 * it from (common, core, helpers, util, utils, shared, resources, b1). Only the members the built
 * files call are here. R8 merged the navigation stack's class into it: an instance is also a stack
 * of screens (entries, the last on top).
 */
public class ResourceUtils {

  private static final ResourceUtils INSTANCE = new ResourceUtils();

  /** The screens of a navigation stack, the last one on top (backStack is the same list). */
  public final ArrayList<NavEntry> entries = new ArrayList<>();
  public final ArrayList<NavEntry> backStack = entries;

  /** The entry on top of the stack; null when it is empty. */
  public NavEntry getCurrentEntry() {
    return entries.isEmpty() ? null : entries.get(entries.size() - 1);
  }

  public NavEntry getCurrentNavEntry() {
    return getCurrentEntry();
  }

  /** The id of the app's resource of that name and type (getIdentifier); 0 when there is none. */
  public static int getResourceId(String name, String type) {
    return getIdentifier(name, type);
  }

  /** A clef's name (clef numbers as com.zalberio.musictheory.Clef: 2 treble, 4 bass, ...). */
  public static String getNoteName(Resources resources, int clef) {
    int id = resources.getIdentifier("clef_name_" + clef, "string", "com.zalberio.completemusicreadingtrainer");
    return id == 0 ? "" : resources.getString(id);
  }

  /** The colours of levels 1 to 3 (their toolbars, progress bars and badges). */
  private static final int[] LEVEL_COLORS = {0xFF43A047, 0xFF1E88E5, 0xFFE53935};

  public static int getLevelColor(int level, android.content.Context context) {
    return level >= 1 && level <= LEVEL_COLORS.length ? LEVEL_COLORS[level - 1] : 0xFF757575;
  }

  public static int getToolbarColor(int level, android.content.Context context) {
    return getLevelColor(level, context);
  }

  public static int getProgressColor(int level, android.content.Context context) {
    return getLevelColor(level, context);
  }

  /** When the app was first installed (milliseconds); 0 when unknown. */
  public static long getInstallDate() {
    android.content.Context context = com.zalberio.completetrainerapps.App.instance;
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
    } catch (Exception e) {
      return 0L;
    }
  }

  /**
   * What the home screen's first item continues: the last drill played (its code, state), or null
   * when there is none (the item is then hidden). The user and the home items do not change it.
   */
  public static Object getStudentAgent(int state, String userUid, List<?> homeItems) {
    return state > 0 ? Integer.valueOf(state) : null;
  }

  /** Opens the app's page in the store, to rate it. */
  public static void rateApp(android.app.Activity activity) {
    activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
        android.net.Uri.parse("market://details?id=" + activity.getPackageName())));
  }

  /** Offers the text to the apps that share. */
  public static void shareApp(android.app.Activity activity, String text) {
    android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND)
        .setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text);
    activity.startActivity(android.content.Intent.createChooser(send, null));
  }

  /**
   * Goes on to the drill the arguments name, in place of the screen on top (the configuration
   * screen shown before it); kind 1 is the note-reading drill.
   */
  public static void launch(int kind, android.os.Bundle args) {
    navigation.EventBus.getInstance().replace(firstDrillScreen(), args, kind, null);
  }

  /**
   * The screen a drill starts on: the notation-style and then the note-input-style choice while
   * not yet made (each configuration screen marks its own as seen), then the drill.
   */
  public static navigation.FragmentType firstDrillScreen() {
    if (!overlays.OverlayHelper.hasBeenDisplayed("configuration_fragment_display_style")) {
      return navigation.FragmentType.DISPLAY_STYLE_CONFIGURATION;
    }
    if (!overlays.OverlayHelper.hasBeenDisplayed("configuration_fragment_note_input_style")) {
      return navigation.FragmentType.NOTE_INPUT_STYLE_CONFIGURATION;
    }
    return navigation.FragmentType.NOTE_READING;
  }

  /** The id of the app's resource of that name and type; 0 when there is none. */
  /** The app's string of that name; the name itself when there is none. */
  public static String getString(String name) {
    int id = getIdentifier(name, "string");
    return id == 0 ? name : com.zalberio.completetrainerapps.App.instance.getString(id);
  }

  public static int getIdentifier(String name, String type) {
    android.content.Context context = com.zalberio.completetrainerapps.App.instance;
    return context == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
  }

  /** The app's shared random source. */
  public final Random random = new Random();

  public static ResourceUtils getInstance() {
    return INSTANCE;
  }

  /**
   * Whether the keyboard writes the names of this naming scheme in lower case: every scheme but
   * the letter schemes that keep their case (English 0, German 3 and 33, Dutch 35, Ukrainian 9,
   * Russian 10, Bulgarian 18, Korean 40 and 41), as the newest version's keyboard decides.
   */
  public static boolean usesLowerCaseNoteNames(int scheme) {
    switch (scheme) {
      case 0:
      case 3:
      case 33:
      case 35:
      case 9:
      case 10:
      case 18:
      case 40:
      case 41:
        return false;
      default:
        return true;
    }
  }

  /** The formatter of note labels (the alteration signs the names mark with brackets). */
  public static Localization getTextFormatter() {
    return Localization.getInstance();
  }

  /** A drill's title: the name of the clef it asks (n: its number, as getNoteName). */
  public static String getTitleText(Resources resources, int n) {
    return getNoteName(resources, n);
  }

  private static final Pattern NOTE_LETTER = Pattern.compile("\\b([A-G])\\b");

  /**
   * The text with its note names (the letters C, D, E, F, G, A, B standing as words) written in
   * the given naming scheme (Note.getName's scheme).
   */
  public static String replaceNoteNames(int scheme, String text) {
    if (text == null) {
      return null;
    }
    Matcher matcher = NOTE_LETTER.matcher(text);
    StringBuilder builder = new StringBuilder();
    while (matcher.find()) {
      int note = "CDEFGAB".indexOf(matcher.group(1).charAt(0)) + 1;
      matcher.appendReplacement(builder, Matcher.quoteReplacement(Note.getName(note, 0, 3, scheme, false)));
    }
    matcher.appendTail(builder);
    return builder.toString();
  }

  public static Localization getFormatter() {
    return getTextFormatter();
  }

  public static String getClefName(Resources resources, int clef) {
    return getNoteName(resources, clef);
  }

  public static String translateNoteName(int scheme, String text) {
    return replaceNoteNames(scheme, text);
  }

  /** The text with its note names written in the naming scheme (replaceNoteNames). */
  public static String localize(int scheme, String text) {
    return replaceNoteNames(scheme, text);
  }

  /** A label as shown (formatText: its bracket marks taken out). */
  public String getLabel(String text, boolean raised) {
    return formatText(text, raised);
  }

  /** A statistics type's name: the statistics type is a clef's number (getClefName). */
  public static String getStatisticsTypeName(Resources resources, int type) {
    return getClefName(resources, type);
  }

  /** The text with its bracket marks taken out (see Localization). */
  public String formatText(String text, boolean raised) {
    CharSequence formatted = Localization.getInstance().localizeString(text, raised);
    return formatted == null ? null : formatted.toString();
  }

  /** The action bar colour of a classic drill of the level (its level's colour). */
  public static int getDrillLayout(int level, android.content.Context context) {
    return getToolbarColor(level, context);
  }

  /** The background of a classic drill of the level: the theme's drill background (0 none). */
  public static int getDrillBackground(int level, android.content.Context context) {
    return ui.ViewUtils.resolveResourceId(2130968752, context);
  }

  // What B's results screen asks by (its names).

  /** A level's toolbar and highlight colours: its colour (getLevelColor). */
  public static int getLevelToolbarColor(int level, android.content.Context context) {
    return getLevelColor(level, context);
  }

  public static int getLevelHighlightColor(int level, android.content.Context context) {
    return getLevelColor(level, context);
  }

  /** The same as getString(name). */
  public static String getStringByName(String name) {
    return getString(name);
  }

  /**
   * Starts a drill in place of the screen on top (launch): a classic drill by its number, or a
   * program's drill (the program, its chapter when it has chapters, the drill); type: the drill's
   * (1 note reading). The other arguments are B's (unused here).
   */
  public static void startDrill(int number, int type, com.zalberio.completetrainerapps.api.data.CustomProgram program,
                                com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter,
                                com.zalberio.completetrainerapps.api.data.CustomProgramDrill drill, Object unused1, Object unused2, boolean flag) {
    android.os.Bundle args = new android.os.Bundle();
    args.putInt("drillType", type);
    if (program == null) {
      args.putInt("drillNumber", number);
    } else {
      args.putString("customProgramUID", program.getUID());
      if (chapter != null) {
        args.putString("customProgramChapterUID", chapter.getUID());
      }
      args.putString("customProgramDrillUID", drill.getUID());
    }
    launch(type, args);
  }
}
