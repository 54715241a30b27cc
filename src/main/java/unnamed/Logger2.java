package unnamed;

import java.util.ConcurrentModificationException;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * are Kotlin's outlined throw helpers (error(), check(), require(), checkNotNull(),
 * requireNotNull() and the collections' own throws); each always throws, handing on to
 * kotlin.jvm.internal.Intrinsics or the exception Kotlin throws there. Which exception a name
 * throws comes from its callers' messages. `log` is an outlined require(): IllegalArgumentException.
 */
public final class Logger2 {
    private Logger2() {
    }

    /** error() / checkNotNull(): IllegalStateException. */
    public static void error(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** error() / checkNotNull(): IllegalStateException. */
    public static void illegalState(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** error(): IllegalStateException. */
    public static void throwIllegalState(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** error(): IllegalStateException. */
    public static void reportIllegalState(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** checkNotNull(): IllegalStateException. */
    public static void reportError(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** checkNotNull(): IllegalStateException. */
    public static void logError(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** check(): IllegalStateException. */
    public static void stateError(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** check(): IllegalStateException. */
    public static void report(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** check(!closed) { "closed" }: IllegalStateException. */
    public static void requireOpen(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** require() / requireNotNull(): IllegalArgumentException. */
    public static void fail(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    /** require() / requireNotNull() / Enum.valueOf: IllegalArgumentException. */
    public static void warn(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    /** require(): IllegalArgumentException. */
    public static void illegalArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    /** require(): IllegalArgumentException. */
    public static void argumentError(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    /** require() / single(): IllegalArgumentException. */
    public static void logArgumentError(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    /** require(): IllegalArgumentException. */
    public static void requireArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    /** require(): IllegalArgumentException. */
    public static void reportInvalid(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    /** require(): IllegalArgumentException. */
    public static void f(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    /** A read-only collection's mutator: UnsupportedOperationException. */
    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** An index out of the list: IndexOutOfBoundsException. */
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** require(): IllegalArgumentException (ZXing's ISO-8859-1 check, a non-repeated key). */
    public static void log(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An iterator whose map was changed behind it: ConcurrentModificationException. */
    public static void a() {
        throw new ConcurrentModificationException();
    }

}
