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
public class ViewUtils {

  protected ViewUtils() {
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

  /** The colour a theme attribute holds (getThemeColor), under the other names B's files use. */
  public static int resolveAttribute(int attr, Context context) {
    return getThemeColor(attr, context);
  }

  public static int resolveThemeAttr(int attr, Context context) {
    return getThemeColor(attr, context);
  }

  public static int getThemeAttribute(int attr, Context context) {
    return getThemeColor(attr, context);
  }

  public static int getThemeAttr(int attr, Context context) {
    return getThemeColor(attr, context);
  }

  /** The resource a theme attribute names (a drawable, a layout); 0 when the theme does not set it. */
  public static int getThemeResource(int attr, Context context) {
    TypedValue value = new TypedValue();
    if (!context.getTheme().resolveAttribute(attr, value, false)) {
      return 0;
    }
    return value.type == TypedValue.TYPE_REFERENCE ? value.data : value.resourceId;
  }

  /** Whether the app runs on a tablet (smallest width 600dp or more). */
  public static boolean isTablet() {
    return com.zalberio.completetrainerapps.App.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600;
  }

  /** The colour with its red, green and blue scaled by factor (capped at 255), alpha kept. */
  public static int adjustBrightness(int color, float factor) {
    int red = Math.min(255, Math.round(android.graphics.Color.red(color) * factor));
    int green = Math.min(255, Math.round(android.graphics.Color.green(color) * factor));
    int blue = Math.min(255, Math.round(android.graphics.Color.blue(color) * factor));
    return android.graphics.Color.argb(android.graphics.Color.alpha(color), red, green, blue);
  }

  /** Tints the image in the colour (its drawn pixels take the colour). */
  public static void setTint(android.widget.ImageView imageView, int color) {
    imageView.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
  }

  /** The same as setTint (the name B's statistics screen calls it by). */
  public static void applyColor(android.widget.ImageView imageView, int color) {
    setTint(imageView, color);
  }

  /** A label as a spinner or title shows it (formatTitle: its first letter upper-case). */
  public static String formatLabel(String label) {
    return formatTitle(label);
  }

  /** Shows the text as a link: underlined. */
  public static void setLinkStyle(android.widget.TextView textView) {
    textView.setPaintFlags(textView.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
  }

  /** An intent that opens the web address. */
  public static android.content.Intent createUrlIntent(String url) {
    return new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
  }

  public static float getFloatDimen(int dimenId, Context context) {
    return getFloat(dimenId, context);
  }

  public static int getAttrValue(int attr, Context context) {
    return getThemeColor(attr, context);
  }

  public static int getAttrColor(int attr, Context context) {
    return getThemeColor(attr, context);
  }

  public static float getFloatDimension(int dimenId, Context context) {
    return getFloat(dimenId, context);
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

  /** A name as a card's title shows it (formatTitle). */
  public static String translate(String name) {
    return formatTitle(name);
  }

  /** Adds the note count times (a note's weight in the drill's random draw). */
  public static void addNote(List<Note> notes, Note note, int count) {
    for (int i = 0; i < count; i++) {
      notes.add(note);
    }
  }

  /** An instruction text at its size (sp) in its typeface style (Typeface's: 3 bold italic). */
  public static CharSequence styleText(int sizeSp, int typefaceStyle, String text) {
    android.text.SpannableString styled = new android.text.SpannableString(text);
    styled.setSpan(new android.text.style.AbsoluteSizeSpan(sizeSp, true), 0, text.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    styled.setSpan(new android.text.style.StyleSpan(typefaceStyle), 0, text.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return styled;
  }

  public static CharSequence formatTitle(int sizeSp, int typefaceStyle, String text) {
    return styleText(sizeSp, typefaceStyle, text);
  }

  /** A whole number a theme attribute holds (0 when the theme does not set it). */
  public static int resolveInt(int attr, Context context) {
    TypedValue value = new TypedValue();
    return context.getTheme().resolveAttribute(attr, value, true) ? value.data : 0;
  }

  public static CharSequence formatInstructions(int sizeSp, int typefaceStyle, String text) {
    return styleText(sizeSp, typefaceStyle, text);
  }

  /** The text with its notes' alteration signs ('#', and 'b' after a note letter) marked for Localization: "F#" is "F[#]". */
  public static String formatNoteText(String text) {
    return text.replaceAll("(#+)", "[$1]").replaceAll("(?<=[A-G])(b+)", "[$1]");
  }

  /** The positions in either array (either may be null), in order, each once; null when both are null. */
  public static int[] merge(int[] first, int[] second) {
    if (first == null || second == null) {
      return first == null ? second : first;
    }
    return java.util.stream.IntStream.concat(java.util.Arrays.stream(first), java.util.Arrays.stream(second)).distinct().sorted().toArray();
  }

  public static int indexOf(Object[] values, Object value) {
    return values == null ? -1 : java.util.Arrays.asList(values).indexOf(value);
  }

  /** Where the value is in the array; -1 when it is not (or there is no array). */
  public static int indexOf(Integer[] values, int value) {
    for (int i = 0; values != null && i < values.length; i++) {
      if (values[i] == value) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The value at current of a change that goes from "from" to "to" while current goes from start
   * to end (fractions of distance); before start it is from, after end to.
   */
  public static float interpolate(float current, float distance, float start, float end, float from, float to) {
    float progress = distance == 0 ? 1 : current / distance;
    if (progress <= start) {
      return from;
    }
    if (progress >= end) {
      return to;
    }
    return from + (to - from) * (progress - start) / (end - start);
  }

  public static int resolveColor(int attr, Context context) {
    return getThemeColor(attr, context);
  }

  public static int getColorFromAttr(int attr, Context context) {
    return getThemeColor(attr, context);
  }

  public static int getColorFromAttribute(int attr, Context context) {
    return getThemeColor(attr, context);
  }

  /** The colour the quick drills' descriptions show their values in (their screen sets it). */
  public static int fieldValueColor;

  public static void applyTextColor(int color) {
    fieldValueColor = color;
  }

  /** The colour a program's screens fade their content to (the theme's; those screens set it). */
  public static int fadeColor;

  public static void applyFadeColor(int color) {
    fadeColor = color;
  }

  /** The width in pixels of the text at the size (pixels). */
  public static int measureTextWidth(int sizePx, Context context, String text) {
    android.graphics.Paint paint = new android.graphics.Paint();
    paint.setTextSize(sizePx);
    return (int) Math.ceil(paint.measureText(text));
  }

  /** The same as measureTextWidth. */
  public static int getTextWidth(int sizePx, Context context, String text) {
    return measureTextWidth(sizePx, context, text);
  }

  /** The same as resolveResourceId. */
  public static int getAttrResourceId(int attr, Context context) {
    return resolveResourceId(attr, context);
  }

  /** The height in pixels of a line of the text at the size (pixels). */
  public static int measureTextRow(int sizePx, Context context, String text) {
    android.graphics.Paint paint = new android.graphics.Paint();
    paint.setTextSize(sizePx);
    android.graphics.Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
    return metrics.descent - metrics.ascent;
  }

  public static void setBackgroundTint(android.view.View view, int color) {
    view.setBackgroundTintList(android.content.res.ColorStateList.valueOf(color));
  }

  /**
   * The value a theme attribute holds: a resource's id when it names one (a layout, a drawable), else
   * its colour or number; 0 when the theme does not set it.
   */
  public static int resolveResourceId(int attr, Context context) {
    TypedValue value = new TypedValue();
    if (!context.getTheme().resolveAttribute(attr, value, true)) {
      return 0;
    }
    return value.resourceId != 0 && !(value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
        ? value.resourceId : value.data;
  }

  /** The same as setTint (the name B's results screen calls it by). */
  public static void tint(android.widget.ImageView imageView, int color) {
    setTint(imageView, color);
  }

  /** The same as getTextPosition (where a mark after a view's text goes). */
  public static int[] getCoordinates(android.view.View view) {
    return getTextPosition(view);
  }

  /** The colour as HTML writes it ("#rrggbb"; its alpha left out). */
  public static String toHexColor(int color) {
    return String.format("#%06X", color & 0xFFFFFF);
  }

  /** Whether the caller runs on the main thread. */
  public static boolean isUiThread() {
    return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
  }

  /** The text with its first letter upper case. */
  public static String capitalize(String text) {
    return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
  }

  /** The value rounded to the number of decimals (half up). */
  public static double round(double value, int decimals) {
    return java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP).doubleValue();
  }

  /** The same as resolveResourceId (the name B's custom-training list asks by). */
  public static int getAttributeResourceId(int attr, Context context) {
    return resolveResourceId(attr, context);
  }

  /**
   * Where a text view's text is drawn inside it: {left, top, right, bottom} in pixels (right: the
   * text's end, where a mark after it goes).
   */
  public static int[] getTextPosition(android.view.View view) {
    android.widget.TextView textView = (android.widget.TextView) view;
    int left = textView.getCompoundPaddingLeft();
    int top = textView.getExtendedPaddingTop();
    int width = (int) Math.ceil(textView.getPaint().measureText(String.valueOf(textView.getText())));
    return new int[] {left, top, left + width, top + textView.getLineHeight()};
  }
}
