package ui;

import android.content.Context;
import android.util.TypedValue;

import com.zalberio.musictheory.Note;

import java.util.List;

/**
 * The older version's (B's) view and theme helpers, one class for the names its files import it
 * under (ui, utils, helpers, views, y1): theme colours and values, dimension floats, and the drill
 * tables' small list and title helpers.
 */
public final class ViewUtils {

  private ViewUtils() {
  }

  /**
   * The colour a theme attribute holds in the context's theme (a colour or a colour resource); 0
   * when the theme does not set it.
   */
  public static int getThemeColor(int attr, Context context) {
    TypedValue value = new TypedValue();
    if (!context.getTheme().resolveAttribute(attr, value, true)) {
      return 0;
    }
    if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
      return value.data;
    }
    if (value.resourceId != 0) {
      return context.getColor(value.resourceId);
    }
    return value.data;
  }

  public static int getColor(int attr, Context context) {
    return getThemeColor(attr, context);
  }

  /** A float held in a dimension resource (a plain number, not scaled). */
  public static float getFloat(int dimenId, Context context) {
    TypedValue value = new TypedValue();
    context.getResources().getValue(dimenId, value, true);
    return value.getFloat();
  }

  /** A title as the lists show it: first letter upper case. */
  public static String formatTitle(String title) {
    if (title == null || title.isEmpty()) {
      return title;
    }
    return Character.toUpperCase(title.charAt(0)) + title.substring(1);
  }

  /** Adds the note count times (a note's weight in the drill's random draw). */
  public static void addNote(List<Note> notes, Note note, int count) {
    for (int i = 0; i < count; i++) {
      notes.add(note);
    }
  }
}
