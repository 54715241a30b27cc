package unnamed;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * are outlined throws of the Kotlin runtime and of the libraries the app carries (AutoValue's null
 * checks, a view-model factory's creation failure); each always throws. Other parts add their own
 * members (the text editor's selection adjustment is another part's).
 */
public final class ReportEnqueuer {
    private ReportEnqueuer() {
    }

    /** A null where a value is required: NullPointerException. */
    public static void throwNullPointer(String message) {
        Intrinsics.throwJavaNpe(message);
    }

    /** require(): IllegalArgumentException. */
    public static void throwIllegalArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    /** require() without a message: IllegalArgumentException. */
    public static void throwIllegalArgument() {
        Intrinsics.throwIllegalArgument();
    }

    /** require(): IllegalArgumentException with the message followed by the value. */
    public static void illegalArgument(Object value, String message) {
        Intrinsics.throwIllegalArgument(message + value);
    }

    /** first() of an empty collection: NoSuchElementException. */
    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    /** first() of an empty list: NoSuchElementException. */
    public static void report(String message) {
        throw new NoSuchElementException(message);
    }

    /** A class that cannot be made: RuntimeException with the message, the class and the cause. */
    public static void throwCreationError(String message, Class<?> type, Throwable cause) {
        throw new RuntimeException(message + type, cause);
    }

    /** RuntimeException with the message and the cause. */
    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
