/*
 * Static wrappers over kotlin.text.StringsKt; each method returns exactly what its StringsKt
 * counterpart returns.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Holder: Kotlin's string functions (kotlin.text) under the name the code calls them by, each
 * handing on to kotlin.text.StringsKt.
 */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean startsWith(String string, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(string, prefix, ignoreCase);
    }

    public static Integer parseInteger(String string) {
        // Returns null instead of throwing for text that is not a valid Int, such as "12a" or a
        // number past Int.MAX_VALUE.
        return StringsKt.toIntOrNull(string);
    }

    public static Integer toIntOrNull(String string) {
        return StringsKt.toIntOrNull(string);
    }

    public static Long parseLong(String string) {
        return StringsKt.toLongOrNull(string);
    }

    /** text.repeat(count) */
    public static String repeat(int count, CharSequence text) {
        // The count comes first, so repeat(3, "ab") gives "ababab"; a negative count throws.
        return StringsKt.repeat(text, count);
    }

    public static String replace(String string, String oldValue, String newValue) {
        // Replaces every occurrence and matches case exactly.
        return StringsKt.replace(string, oldValue, newValue, false);
    }
}
