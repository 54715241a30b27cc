package unnamed;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Kotlin runtime (kotlin.Result's throwOnFailure, String.equals(ignoreCase)).
 * Other parts add their own members (material3's date-picker colour tokens, a Saver, a flow
 * layout).
 */
public final class HttpMethodValidator {
    private HttpMethodValidator() {
    }

    /** kotlin.Result.throwOnFailure: a resumed state machine rethrows the failure it was given. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** StringsKt.equals(a, b, ignoreCase = true). */
    public static boolean equalsIgnoreCase(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
