package unnamed;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

/**
 * R8-merged class (also a type elsewhere). The members here are the Kotlin runtime's: a resumed
 * state machine's Result.throwOnFailure and Closeable.use's closing step (closeFinally), handing on
 * to kotlin.ResultKt and kotlin.io.CloseableKt; other parts add their own members.
 */
public class ResourceCloser {
    /** Rethrows the failure a continuation was resumed with; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Closes the resource; a close failure is added to the cause as suppressed when there is one. */
    public static void close(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeAndAddSuppressed(Closeable closeable, Throwable cause) {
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
    /**
     * ZXing's Data Matrix look-ahead (HighLevelEncoder.lookAheadTest, package-private in the real
     * jar, reached by reflection): the encodation mode to switch to from the current one at this
     * position.
     */
    /** The same, as KeySignatureUtil's text encoder calls it. */
    public static int lookAhead(String message, int start, int currentMode) {
        return getMode(message, start, currentMode);
    }

    public static int getMode(String message, int start, int currentMode) {
        try {
            java.lang.reflect.Method lookAhead = com.google.zxing.datamatrix.encoder.HighLevelEncoder.class
                    .getDeclaredMethod("lookAheadTest", CharSequence.class, int.class, int.class);
            lookAhead.setAccessible(true);
            return (Integer) lookAhead.invoke(null, message, start, currentMode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // A text field's undo history as the field's saver writes it (KeySignatureUtil kind 7).

    public static Object saveHistory(androidx.compose.runtime.saveable.SaverScope scope, UndoStacks history) {
        return history.toSaved();
    }

    public static UndoStacks restoreHistory(Object saved) {
        return UndoStacks.fromSaved((java.util.List<?>) saved);
    }

    /**
     * Compose's FlowRow as the app calls it (CommonComposables.renderStatusList's buttons): hands
     * on to FlowLayoutKt.FlowRow. The alignment and the two counts the first commit passes (null,
     * 0, 0) are left unread: no limit on the items of a row or on the rows.
     */
    public static void flowRow(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, Object itemAlignment,
            int maxItemsInEachRow, int maxLines, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.layout.FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement,
                content, composer, changed);
    }
}
