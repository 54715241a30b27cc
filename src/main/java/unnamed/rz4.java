package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * R8-merged class: kotlin.text members under the names AppHelper calls (the audio part pointed its
 * own calls at StringsKt). Other parts add their own members.
 */
public final class rz4 {
    private rz4() {
    }

    /** CharSequence.contains(other, ignoreCase). */
    public static boolean m0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * CharSequence.indexOf(string, startIndex, ignoreCase) with Kotlin's default-argument mask:
     * bit 2 leaves startIndex at 0, bit 4 ignoreCase at false.
     */
    public static int u0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** CharSequence.split(vararg delimiters) (not ignoring case, no limit). */
    public static List<String> H0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** StringsKt.split(text, delimiters, false, limit); mask bit 4 leaves the limit out (0). */
    public static List<String> G0(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    /** StringsKt.dropLast(text, n). */
    public static String p0(int n, String text) {
        return StringsKt.dropLast(text, n);
    }
}
