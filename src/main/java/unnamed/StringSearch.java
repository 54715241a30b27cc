package unnamed;

import kotlin.text.StringsKt;

/** Holder: kotlin.text's substringAfter (a character delimiter, the string itself when missing). */
public final class StringSearch {
    private StringSearch() {
    }

    public static String substringAfter(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }
}
