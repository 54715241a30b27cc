package unnamed;

import java.util.Locale;

/**
 * R8-merged static bag. The members here are outlined Kotlin string code (replaceFirstChar with
 * uppercase, a char as a string, templates); other parts add their own members.
 */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** text[index].toString() */
    public static String charAsString(int index, String text) {
        return String.valueOf(text.charAt(index));
    }

    /**
     * The tail of replaceFirstChar { it.uppercase(locale) }: the upper-cased first part, then the
     * rest of text from start, appended to builder; gives the builder's text.
     */
    public static String capitalize(String first, Locale locale, StringBuilder builder, String text, int start) {
        builder.append(first.toUpperCase(locale));
        builder.append(text.substring(start));
        return builder.toString();
    }

    /** "$prefix$value$suffix" */
    public static String concatLong(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The text with surrounding whitespace cut (a custom drill's stored name). */
    public static String normalize(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text).toString();
    }

    /** Compose's Color.toArgb of a Color long. */
    public static int toArgb(long color) {
        return androidx.compose.ui.graphics.ColorKt.toArgb(color);
    }
}
