package unnamed;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Kotlin runtime (kotlin.Result's throwOnFailure, kotlin.io's closeFinally,
 * Char.isDigit) and to ZXing's Data Matrix encoder (its character classes). Other parts add their
 * own members (Compose text's hasSpan, the text editor's history, FlowRow, ...); ZXing's
 * lookAheadTest (getMode, lookAhead) is not written here.
 */
public final class ResourceCloser {
    private ResourceCloser() {
    }

    /** kotlin.Result.throwOnFailure: a resumed state machine rethrows the failure it was given. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlin.Result.throwOnFailure. */
    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlin.io.closeFinally (the end of use {}): closes, adding a close failure to the cause. */
    public static void closeAndAddSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** kotlin.io.closeFinally. */
    public static void close(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** ZXing's Data Matrix encoder: an ASCII digit. */
    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /** ZXing's Data Matrix encoder: a character of the upper half of ISO-8859-1. */
    public static boolean isExtended(char c) {
        return c >= 128 && c <= 255;
    }
}
