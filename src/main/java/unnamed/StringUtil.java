/*
 * Static wrappers that AppUtil calls, each forwarding to kotlin.text.StringsKt.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Holder: kotlin.text's string functions under the name AppUtil calls them by. */
public final class StringUtil {
    private StringUtil() {
    }

    public static Long toLongOrNull(String text) {
        // Returns null rather than throwing for text that is not a valid Long, such as "9x".
        return StringsKt.toLongOrNull(text);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
