package unnamed;

import kotlin.text.StringsKt;

/** Holder: kotlin.text's String functions under the name ConfigKey uses. */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
