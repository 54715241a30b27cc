/*
 * Wires the note chooser's pointer input: invoke hands the pointer scope to ListUtils.dispatch
 * together with five helpers built from the same density, renderer and state holders, and reports
 * whether that dispatch suspended. DragStartHandler answers whether a position lies on a note,
 * GestureDetector folds the pending notes into the selection, and TapGestureHandler clears the
 * drag state. GestureDetector and TapGestureHandler share three holders (the pending set, the
 * dragging flag and the selection mode), which TapGestureHandler always resets together.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.unit.Density;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final Density scope;
    public final ShapeRenderer pointerState;
    public final FloatEasing onDrag;
    public final FloatEasing onPress;
    public final FloatEasing onRelease;
    public final FloatEasing onCancel;
    public final FloatEasing onLongPress;

    public PointerDragHandler(Density scope, ShapeRenderer pointerState, FloatEasing onDrag, FloatEasing onPress, FloatEasing onRelease, FloatEasing onCancel, FloatEasing onLongPress) {
        this.scope = scope;
        this.pointerState = pointerState;
        this.onDrag = onDrag;
        this.onPress = onPress;
        this.onRelease = onRelease;
        this.onCancel = onCancel;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // The holders go to the helpers by position, not by name: GestureDetector takes onDrag as
        // its config, onPress as its pending set, onRelease as its dragging flag, onCancel as its
        // mode and onLongPress as its selection callback, and TapGestureHandler gets the same
        // pending, dragging and mode holders.
        Object dispatched = ListUtils.dispatch(pointerInputScope,
                new DragStartHandler(this.scope, this.pointerState, this.onDrag, this.onPress),
                new ChooserGestureListener(this.scope, this.pointerState, this.onDrag, this.onPress, this.onRelease, this.onCancel),
                new ChooserGestureListener(this.onRelease, this.scope, this.pointerState, this.onDrag, this.onPress, this.onCancel),
                new GestureDetector(this.scope, this.pointerState, this.onDrag, this.onPress, this.onRelease, this.onCancel, this.onLongPress),
                new TapGestureHandler(this.onPress, this.onRelease, this.onCancel),
                continuation
        );

        // When dispatch suspends, the COROUTINE_SUSPENDED marker must be returned unchanged so the
        // caller resumes this coroutine later; any other result means the work is done and Unit is
        // returned.
        Object coroutinesIntrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;

        if (dispatched == coroutinesIntrinsics) {
            return dispatched;
        }

        return Unit.INSTANCE;
    }
}

/**
 * Whether a press starts a selection on the note chooser: a note is under it (ChooserTouch.noteAt;
 * the first commit holds no class of this name).
 */
final class DragStartHandler implements kotlin.jvm.functions.Function1<Object, Boolean> {
    final Density density;
    final ShapeRenderer renderer;
    final FloatEasing config;
    final FloatEasing pending;

    DragStartHandler(Density density, ShapeRenderer renderer, FloatEasing config, FloatEasing pending) {
        this.density = density;
        this.renderer = renderer;
        this.config = config;
        this.pending = pending;
    }

    @Override
    public Boolean invoke(Object position) {
        // The position arrives as an Offset, and its packedValue is what noteAt reads; a non-null
        // note means the press lies on a note.
        return ChooserTouch.noteAt(this.density, this.renderer, this.config, this.pending, ((androidx.compose.ui.geometry.Offset) position).packedValue) != null;
    }
}

/**
 * The note chooser's selection ends (NoteChooserView's onEnded, as ChooserGestureListener's clef
 * end does it): released over a note, the notes gone over are taken out of the picks or added to
 * them, and a changed pick goes to the callback; then nothing is being dragged.
 */
final class GestureDetector implements kotlin.jvm.functions.Function1<Object, Unit> {
    final Density density;
    final ShapeRenderer renderer;
    final FloatEasing config;
    final FloatEasing pending;
    final FloatEasing dragging;
    final FloatEasing mode;
    final FloatEasing onSelectionChanged;

    GestureDetector(Density density, ShapeRenderer renderer, FloatEasing config, FloatEasing pending, FloatEasing dragging,
            FloatEasing mode, FloatEasing onSelectionChanged) {
        this.density = density;
        this.renderer = renderer;
        this.config = config;
        this.pending = pending;
        this.dragging = dragging;
        this.mode = mode;
        this.onSelectionChanged = onSelectionChanged;
    }

    @Override
    public Unit invoke(Object position) {
        // The shown config is read once, and its selected positions serve both as the starting
        // selection and as the reference for the final comparison.
        NoteChooserViewConfig shown = (NoteChooserViewConfig) this.config.getValue();
        // Nothing changes unless a drag is in progress and the release point is over a note.
        if ((Boolean) this.dragging.getValue() && ChooserTouch.noteAt(this.density, this.renderer, this.config, this.pending,
                ((androidx.compose.ui.geometry.Offset) position).packedValue) != null) {
            kotlinx.collections.immutable.PersistentSet selection = ContentHolder.T(shown.selectedNotePositions);
            kotlinx.collections.immutable.PersistentSet gone = (kotlinx.collections.immutable.PersistentSet) this.pending.getValue();
            // Worked case: with {1, 2} selected and {2, 3} pending, UNSELECTING leaves {1}, while
            // any other mode gives {1, 2, 3}.
            if (this.mode.getValue() == SelectionMode.UNSELECTING) {
                kotlinx.collections.immutable.PersistentSet.Builder builder = selection.builder();
                builder.removeAll(gone);
                selection = builder.build();
            } else {
                selection = selection.addAll(gone);
            }
            // The callback runs only when the result differs from the shown positions, so a drag
            // that changes nothing stays silent.
            if (!selection.equals(shown.selectedNotePositions)) {
                ((kotlin.jvm.functions.Function1) this.onSelectionChanged.getValue()).invoke(selection);
            }
        }
        // The reset runs at every end, releases off a note included, so dragging, mode and pending
        // never outlive the gesture.
        new TapGestureHandler(this.pending, this.dragging, this.mode).invoke();
        return Unit.INSTANCE;
    }
}

/** The note chooser's selection is given up (a cancelled drag): nothing is being dragged. */
final class TapGestureHandler implements kotlin.jvm.functions.Function0<Unit> {
    final FloatEasing pending;
    final FloatEasing dragging;
    final FloatEasing mode;

    TapGestureHandler(FloatEasing pending, FloatEasing dragging, FloatEasing mode) {
        this.pending = pending;
        this.dragging = dragging;
        this.mode = mode;
    }

    @Override
    public Unit invoke() {
        // The flag, the mode and the pending set are cleared together, so the next drag starts
        // from NONE with an empty pending set.
        this.dragging.setValue(false);
        this.mode.setValue(SelectionMode.NONE);
        this.pending.setValue(kotlinx.collections.immutable.ExtensionsKt.persistentSetOf());
        return Unit.INSTANCE;
    }
}
