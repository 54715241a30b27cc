package unnamed;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged static bag. The members here are Kotlin's throws (an iterator past its end, error()),
 * under the name the code calls them by; other parts add their own members.
 */
public class ErrorLog implements ResultListener {
    /** Which Facebook SDK feature callback this is (19 crash, 20 error, 21 ANR reporter). */
    public final byte kind;

    public ErrorLog(byte kind) {
        this.kind = kind;
    }

    /**
     * The Facebook SDK's answer whether its crash, error or ANR reporter is on. Those reporters send
     * to the SDK's server, so none is started here, whatever the answer.
     */
    @Override
    public void onResult(boolean enabled) {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** checkNotNull's failure for a missing value: "prefix + value + suffix" (e.g. "Missing Slot2 in local data"). */
    public static void logMissing(int value, String suffix, String prefix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    public static void fail(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** The FLAC decoder's format error: the stream breaks the format's rules. */
    public static void formatError(String message) {
        throw new FlacFormatException(message, (byte) 1);
    }

    /** The FLAC decoder's format error in subframe data. */
    public static void invalidData(String message) {
        throw new FlacFormatException(message, (byte) 1);
    }
}
