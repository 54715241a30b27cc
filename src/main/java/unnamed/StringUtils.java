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
}
