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

  /** The screens of a navigation stack, the last one on top. */
  public final List<NavEntry> entries = new ArrayList<>();

  /** The entry on top of the stack; null when it is empty. */
  public NavEntry getCurrentEntry() {
    return entries.isEmpty() ? null : entries.get(entries.size() - 1);
  }

  /** The id of the app's resource of that name and type; 0 when there is none. */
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

  /** The drill-title text number n (string "drill_title_n"); empty when there is none. */
  public static String getTitleText(Resources resources, int n) {
    int id = resources.getIdentifier("drill_title_" + n, "string", "com.zalberio.completemusicreadingtrainer");
    return id == 0 ? "" : resources.getString(id);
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

  /** The text with its bracket marks taken out (see Localization). */
  public String formatText(String text, boolean raised) {
    CharSequence formatted = Localization.getInstance().localizeString(text, raised);
    return formatted == null ? null : formatted.toString();
  }
}
