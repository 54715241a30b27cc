package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Holder: Kotlin's string functions (kotlin.text) under the name the code calls them by, each
 * handing on to kotlin.text.StringsKt.
 */
public final class StringExt {
    private StringExt() {
    }

    public static String take(String string, int count) {
        return StringsKt.take(string, count);
    }

    /** string.padStart(length, '0'); the length comes first. */
    public static String padStart(int length, String string) {
        return StringsKt.padStart(string, length, '0');
    }

    public static List<String> split(String string, char[] delimiters) {
        return StringsKt.split(string, delimiters, false, 0);
    }

    public static boolean endsWith(String string, String suffix) {
        return StringsKt.endsWith(string, suffix, false);
    }

    /** Kotlin's take: the first count characters. */
    public static CharSequence take(CharSequence text, int count) {
        return text.subSequence(0, Math.min(count, text.length()));
    }
}
