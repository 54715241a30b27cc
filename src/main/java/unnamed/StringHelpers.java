package unnamed;

import kotlin.text.StringsKt;

/**
 * Holder: Kotlin's string functions (kotlin.text) and templates under the name the code calls
 * them by, each handing on to kotlin.text.StringsKt.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String replace(String string, String oldValue, String newValue) {
        return StringsKt.replace(string, oldValue, newValue, false);
    }

    public static boolean startsWith(String string, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(string, prefix, ignoreCase);
    }

    public static Integer toIntOrNull(String string) {
        return StringsKt.toIntOrNull(string);
    }

    /** "$first$second$third" */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** "$prefix$number" */
    public static String numbered(int number, String prefix) {
        return prefix + number;
    }
}
