/*
 * A kind-tagged helper that implements several callback interfaces and also holds static helpers
 * that throw. Its main logic, computeSegment, builds a text Selection for one selectable from an
 * EditorSession; the kind chooses raw handles, adjusted handles, boundary snapping with one of two
 * resolvers, or a handle drag. The other interface methods log crash-report enqueue results,
 * return doubles unchanged, check a holder's value and choose a transport factory, each by kind
 * where the method switches on it.
 */
package unnamed;

import android.util.Log;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.Selection;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.File;
import java.io.InvalidObjectException;
import java.util.NoSuchElementException;

public final class ResolveContext implements OnFailureListener, DoubleConverter, EnqueueContinuation, DeferredHandler, Closeable2 {

    public ResolveContext(final Options optionsCollector) {
        // Kind is fixed at 20, and the options argument is not stored.
        this.kind = 20;
    }

    public ResolveContext(final byte kind) {
        this.kind = kind;
    }

    /**
     * Every helper below always throws; messages are built by plain concatenation, for example
     * throwIllegalStateInt(3, "size ") throws "size 3".
     */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /** Holder: the FLAC subframe decoder's name for throwIllegalArgument. */
    public static void invalidArgument() {
        throwIllegalArgument();
    }

    public static void throwIllegalArgumentChar(int i, Object j, String str) {
        str = str + j;
        // The int is appended as a character, not a number, so i = 65 adds 'A'.
        throw new IllegalArgumentException(str + (char) i);
    }

    public static void throwIllegalStateInt(int i, String str) {
        str = str + i;
        throw new IllegalStateException(str.toString());
    }

    public static void throwByteException(Object j, Object k, String str) {
        str = str + j;
        // The message joins str, j and k, and CodedException is given kind 2.
        throw new CodedException(str + k, (byte) 2);
    }

    public static void throwIllegalStateObject(Object j, String str) {
        throw new IllegalStateException(str + j);
    }

    /** An index past the end (ArrayIterator): AppUtils.throwIndexOutOfBounds. */
    public static void raise(String message) {
        AppUtils.throwIndexOutOfBounds(message);
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static void throwIllegalArgumentThree(String str, Object j, Object k, Object l) {
        StringBuilder sb = new StringBuilder().append(str).append(j);
        str = sb.append(k).append(l).toString();
        throw new IllegalArgumentException(str.toString());
    }

    public static void throwIllegalArgumentCharThree(String str, Object j, Object k, Object l, int i) {
        str = str + j;
        str = str + k;
        str = str + l;
        throw new IllegalArgumentException(str + (char) i);
    }

    public static void throwRuntimeWithCause(String str, Object j, Throwable thr) {
        throw new RuntimeException(str + j, thr);
    }

    public static void throwRuntime(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    public static void throwIllegalStateIntMessage(int i, String str) {
        str = str + i;
        throw new IllegalStateException(str.toString());
    }

    public static void throwIllegalArgumentPair(Object j, Object k, String str) {
        str = str + j;
        str = str + k;
        throw new IllegalArgumentException(str.toString());
    }

    public static void throwIllegalArgumentObject(Object j, String str) {
        throw new IllegalArgumentException(str + j);
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void throwInvalidObject(int i, String str) throws InvalidObjectException {
        // The message ends in a period: (7, "bad size ") gives "bad size 7.".
        throw new InvalidObjectException(str + i + '.');
    }

    @Override
    public final void onFailure(Exception exc) {
    }

    @Override
    public final double convert(double d) {
        return d;
    }

    public final Selection computeSegment(EditorSession lt) {
        // z stays true, so in each branch the crossed flag is true exactly when its condition on
        // the session's crossing holds.
        boolean z = true;
        CrossStatus selectionEdge = CrossStatus.CROSSED;
        switch (this.kind) {
            case 14:
                SelectableInfo d1 = (SelectableInfo) lt.state;
                // Kind 14 turns the raw handle offsets into anchors as they stand, with crossed
                // set only when the crossing is CROSSED.
                return new Selection(d1.anchorForOffset(d1.rawStartHandleOffset), d1.anchorForOffset(d1.rawEndHandleOffset), lt.getCrossing() != selectionEdge ? false : z);
            case 15:
                SelectableInfo d_1 = (SelectableInfo) lt.state;
                Selection bounds = new Selection(d_1.anchorForOffset(d_1.rawStartHandleOffset), d_1.anchorForOffset(d_1.rawEndHandleOffset), lt.getCrossing() != selectionEdge ? false : z);
                // Kind 15 builds the same selection and then passes it through adjustSelection, so
                // a collapsed selection after a drag widens to one character.
                return adjustSelection(bounds, lt);
            case 16:
                // Kinds 16 and 17 widen both ends to a boundary, each kind with its own resolver.
                return buildSelectionHandles(lt, DefaultDispatcherKey.TYPE_6);
            case 17:
                return buildSelectionHandles(lt, MusicNoteHelper.SIX);
            default:
                Selection selection4 = (Selection) lt.lock;
                SelectableInfo currentBounds = (SelectableInfo) lt.state;
                // Default drag kind: with no previous selection in lock, the handles snap with the
                // same resolver that kind 16 uses.
                if (selection4 == null) {
                    selection4 = buildSelectionHandles(lt, DefaultDispatcherKey.TYPE_6);
                } else {
                    Selection.AnchorInfo end = selection4.end;
                    Selection.AnchorInfo start = selection4.start;
                    // the handle being moved, as it was before the move
                    Selection.AnchorInfo previous;
                    Selection.AnchorInfo moved;
                    // Only the handle named by pending is recomputed; the other handle keeps its
                    // anchor from the previous selection.
                    if (lt.pending) {
                        previous = start;
                        moved = resolveSelectionHandle(lt, currentBounds, start);
                        start = moved;
                    } else {
                        previous = end;
                        moved = resolveSelectionHandle(lt, currentBounds, end);
                        end = moved;
                    }
                    // If the moved anchor equals its old value, the previous selection is returned
                    // unchanged and adjustSelection is not run.
                    if (!GraphRequestUtils.objectsEqual(moved, previous)) {
                        // Crossed when the crossing is CROSSED, or when it is COLLAPSED and
                        // start's offset is past end's; for example COLLAPSED with start 5 and end
                        // 3 gives true, and with start 3 and end 5 gives false.
                        boolean crossed = lt.getCrossing() != selectionEdge
                                && (lt.getCrossing() != CrossStatus.COLLAPSED || start.offset <= end.offset) ? false : z;
                        selection4 = adjustSelection(new Selection(start, end, crossed), lt);
                    }
                }
                return selection4;
        }
    }

    @Override
    public final Object handleEnqueueResult(EnqueueResult dt) {
        boolean z = true;
        // On success the report is logged and its file deleted; a failed delete logs only a
        // warning. The method returns true on success and false when the enqueue failed, with the
        // error logged.
        if (dt.isSuccessful()) {
            CrashReport report2 = (CrashReport) dt.getResult();
            MusicNoteHelper.FOUR.logDebug("Crashlytics report successfully enqueued to DataTransport: " + report2.message);
            File ze = report2.file;
            if (ze.delete()) {
                MusicNoteHelper.FOUR.logDebug("Deleted report file: " + ze.getPath());
            } else {
                MusicNoteHelper.FOUR.logWarning("Crashlytics could not delete report file: " + ze.getPath(), null);
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", dt.getError());
            z = false;
        }
        return z;
    }

    @Override
    public final void requireNonNull(final Holder o) {
        // Kind 0 returns at once. Any other kind reads the held value, where a null makes getClass
        // throw NullPointerException, and otherwise throws ClassCastException.
        switch (this.kind) {
            case 0:
                return;
            default:
                o.get().getClass();
                throw new ClassCastException();
        }
    }

    @Override
    public final Object create(final BillingConfig kh) {
        // Kind 25 returns TransportRegistrar.c(kh), kind 26 returns b(kh), and every other kind
        // returns a(kh).
        switch (this.kind) {
            case 25:
                return TransportRegistrar.c(kh);
            case 26:
                return TransportRegistrar.b(kh);
            default:
                return TransportRegistrar.a(kh);
        }
    }

    private final void cleanup(final Holder o) {
    }

    public final byte kind;

    /** require()'s failure with its message (UiUtils.checkPermissionGranted). */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kotlin's first { } with no match: throws NoSuchElementException with the message (ComponentsKt.selectedItem). */
    public static void fail(String str) {
        throw new NoSuchElementException(str);
    }

    // Compose foundation's SelectionAdjustment helpers over one selectable (EditorSession as the
    // selection layout: state = the selectable, lock = the previous selection, pending = the start
    // handle moves).

    /** ensureAtLeastOneChar: a collapsed selection after a drag takes one character. */
    private static Selection adjustSelection(Selection selection, EditorSession layout) {
        // The selection comes back unchanged unless it is collapsed, a previous selection exists
        // and the text is non-empty.
        SelectableInfo info = (SelectableInfo) layout.state;
        String text = info.text;
        Selection previous = (Selection) layout.lock;
        if (selection.start.offset != selection.end.offset || previous == null || text == null || text.isEmpty()) {
            return selection;
        }
        int offset = info.rawStartHandleOffset;
        boolean crossed;
        int moved;
        // The offset used is always the raw start handle's, whichever handle moves. At 0 it can
        // only step forward one code point; at or past the end it can only step back, so for "abc"
        // at offset 3 it moves to 2.
        if (offset == 0) {
            moved = text.offsetByCodePoints(0, 1);
            crossed = layout.pending;
        } else if (offset >= text.length()) {
            moved = text.offsetByCodePoints(text.length(), -1);
            crossed = !layout.pending;
        } else {
            crossed = previous.handlesCrossed;
            // In the middle, pending XOR the previous crossed flag picks the direction: true steps
            // back, false steps forward. For example, moving start while not crossed at offset 4
            // gives 3; offsetByCodePoints steps over a whole surrogate pair.
            moved = layout.pending ^ crossed ? text.offsetByCodePoints(offset, -1) : text.offsetByCodePoints(offset, 1);
        }
        Selection.AnchorInfo anchor = info.anchorForOffset(moved);
        // Only the moving handle's anchor is replaced, and the new crossed value goes with it.
        return layout.pending ? new Selection(anchor, selection.end, crossed) : new Selection(selection.start, anchor, crossed);
    }

    /** adjustToBoundaries: both ends widened to the boundary (word or paragraph) around them. */
    private static Selection buildSelectionHandles(EditorSession layout, BoundaryResolver boundary) {
        SelectableInfo info = (SelectableInfo) layout.state;
        // When not crossed, the start takes the boundary's start and the end takes the boundary's
        // end; when crossed the two swap, because start is then the later position.
        boolean crossed = layout.getCrossing() == CrossStatus.CROSSED;
        return new Selection(anchorOnBoundary(info, info.rawStartHandleOffset, boundary, !crossed),
                anchorOnBoundary(info, info.rawEndHandleOffset, boundary, crossed), crossed);
    }

    private static Selection.AnchorInfo anchorOnBoundary(SelectableInfo info, int offset, BoundaryResolver boundary,
            boolean useStart) {
        // measureText returns a packed TextRange, and useStart chooses which of its ends becomes
        // the anchor.
        long range = boundary.measureText(info, offset);
        return info.anchorForOffset(useStart ? androidx.compose.ui.text.TextRange.getStart(range)
                : androidx.compose.ui.text.TextRange.getEnd(range));
    }

    /**
     * updateSelectionBoundary: the moved handle's new end. A handle that comes from another selectable
     * snaps to the word around it; otherwise it follows the pointer character by character.
     */
    private static Selection.AnchorInfo resolveSelectionHandle(EditorSession layout, SelectableInfo info,
            Selection.AnchorInfo previous) {
        // The raw offset comes from the handle that pending says is moving.
        int raw = layout.pending ? info.rawStartHandleOffset : info.rawEndHandleOffset;
        if (info.selectableId != previous.selectableId) {
            boolean crossed = layout.getCrossing() == CrossStatus.CROSSED;
            // useStart is pending XOR crossed, so a start handle moving while not crossed anchors
            // on the boundary's start.
            return anchorOnBoundary(info, raw, DefaultDispatcherKey.TYPE_6, layout.pending ^ crossed);
        }
        return info.anchorForOffset(raw);
    }
}
