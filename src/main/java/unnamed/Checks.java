package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.JobKt;

/**
 * Holder: Kotlin's require()/check()/error() throws and kotlinx.coroutines' ensureActive under the
 * name the code calls them by, handing on to kotlin.jvm.internal.Intrinsics and JobKt.
 */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** The throw of a failed require(...) { message }. */
    public static void check(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    public static void checkArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    public static void throwIllegalArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    public static void illegalArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    /** check(value) { message }: throws IllegalStateException when the value is false. */
    public static void checkState(String message, boolean value) {
        if (!value) {
            Intrinsics.throwIllegalState(message);
        }
    }

    /** Throws the context's Job's CancellationException when that Job is no longer active. */
    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
