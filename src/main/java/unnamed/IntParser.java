package unnamed;

import kotlin.text.StringsKt;

/**
 * Holder: kotlin.text's toIntOrNull, as the code names it.
 */
public final class IntParser {
    private IntParser() {
    }

    /** text.toIntOrNull() */
    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
