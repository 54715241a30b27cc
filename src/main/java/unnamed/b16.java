package unnamed;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

/**
 * R8-merged static bag (its obfuscated name is the one the code calls). The members here are the
 * Kotlin runtime's: Result.throwOnFailure (O) and Closeable.use's closing step (i), handing on to
 * kotlin.ResultKt and kotlin.io.CloseableKt; other parts add their own members.
 */
public class b16 {
    public static void O(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void i(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
