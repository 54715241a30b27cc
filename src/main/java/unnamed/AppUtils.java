package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Size;

import java.util.ConcurrentModificationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Kotlin runtime (Intrinsics' throws, kotlin.ranges), to Compose UI (a size times a
 * scale factor), to Guava's Uninterruptibles.getUninterruptibly (written here: no Guava jar in the
 * build). Other parts add their own members
 * (the app's composables EditableLabel, IntroductionNote, SelectionDialog, the text editor's
 * deleteRange, the audio engine's getPreferredSampleRate, ...).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppUtils {
    /**
     * STAND-IN: a composable the first commit does not hold (only its restart block, ComposeLambda
     * 12, is there; nothing makes that kind): composes nothing.
     */
    public static void EditableLabel(String tag, Boolean preserveFavorites, Composer composer, int changed) {
    }

    private AppUtils() {
    }

    /**
     * The sample rate the audio engine runs at and the sound banks are downloaded for: 44100 when
     * the device's output runs at 44100, else 48000.
     */
    public static int getPreferredSampleRate() {
        return android.media.AudioTrack.getNativeOutputSampleRate(android.media.AudioManager.STREAM_MUSIC) == 44100 ? 44100 : 48000;
    }

    /** kotlinx.coroutines' empty stack trace of its stackless exceptions. */
    public static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];

    /** require(): IllegalArgumentException. */
    public static void throwIllegalArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    /** error() / check(): IllegalStateException. */
    public static void throwIllegalState(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** An index out of the list: IndexOutOfBoundsException. */
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** A collection changed while iterated: ConcurrentModificationException. */
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /** RangesKt.coerceIn. */
    public static int coerceInInt(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** RangesKt.coerceIn. */
    public static long coerceInLong(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** RangesKt.coerceIn. */
    public static long coerceIn(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** RangesKt.coerceIn. */
    public static float coerceInFloat(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** RangesKt.coerceIn. */
    public static double coerceInDouble(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** RangesKt.coerceIn into a closed floating-point range. */
    public static Comparable coerceInRange(double value, ClosedFloatingPointRange range) {
        return RangesKt.coerceIn((Comparable) value, range);
    }

    /** RangesKt.until: from start up to end, end excluded (empty when end <= start). */
    public static IntRange rangeOrEmpty(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** RangesKt.step. */
    public static IntProgression withStep(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    /** Compose UI's Size times ScaleFactor: each component scaled by its factor. */
    public static long multiplyComponents(long size, long scaleFactor) {
        return Size.pack(Size.getWidth(size) * Float.intBitsToFloat((int) (scaleFactor >> 32)),
                Size.getHeight(size) * Float.intBitsToFloat((int) scaleFactor));
    }

    /**
     * Guava's Uninterruptibles.getUninterruptibly: waits for the future, going on waiting when
     * interrupted; the interrupt is set again on the thread before returning.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The sign-in's avatar (AvatarPicker.show). */
    public static void SelectionDialog(String avatarPath, Function0 onPicked, Function0 onReset, Function0 onRemove,
            Modifier modifier, Composer composer, int changed) {
        AvatarPicker.show(avatarPath, onPicked, onReset, onRemove, modifier, composer, changed);
    }

    /**
     * The body of the lesson wizard's key-grid card (StepContent): the card shows its "Step 3"
     * label over the grid and nothing more in its body (chosen).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda DEFAULT_OPTIONS =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1409284121, false,
                    (kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit>) (composer, changed) -> kotlin.Unit.INSTANCE);
}
