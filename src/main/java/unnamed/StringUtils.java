package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions under the name the code calls them by (a merged class; each member
 * hands on to kotlin.text).
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The string without the prefix, or the string itself when it does not start with it. */
    public static String removePrefix(String string, String prefix) {
        return StringsKt.removePrefix(string, prefix);
    }

    /** The pieces between the delimiters, empty pieces included. */
    public static List<String> split(String string, char[] delimiters) {
        return StringsKt.split(string, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean startsWith(String string, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(string, prefix, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlankOrEmpty(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** label.isBlank() */
    public static boolean w0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean endsWith(CharSequence text, CharSequence suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
