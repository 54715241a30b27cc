package unnamed;

import kotlin.text.StringsKt;

/**
 * Holder: kotlin.text's char search (indexOf, contains), as the code names it.
 */
public final class CharSearch {
    private CharSearch() {
    }

    /**
     * text.indexOf(c, startIndex) as the outlined $default call: mask bit 2 = startIndex left at
     * 0; the search is case-sensitive (bit 4, ignoreCase = false).
     */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /** c in text */
    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
