package unnamed;

import kotlin.text.StringsKt;

/** Holder: kotlin.text's String functions under the name MiscHelper uses. */
public final class StringsHelper {
    private StringsHelper() {
    }

    /** Kotlin's split limit check: a limit below zero is refused. */
    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    public static boolean containsText(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
