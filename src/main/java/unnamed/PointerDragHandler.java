package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.unit.Density;

/**
 * Wires the drag, press, release, cancel and long-press callbacks into the pointer input scope.
 */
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
        // The two ChooserGestureListener instances take the same callbacks in different argument
        // orders. Keep each order as it is.
        Object dispatched = ListUtils.dispatch(pointerInputScope,
                new DragStartHandler(this.scope, this.pointerState, this.onDrag, this.onPress),
                new ChooserGestureListener(this.scope, this.pointerState, this.onDrag, this.onPress, this.onRelease, this.onCancel),
                new ChooserGestureListener(this.onRelease, this.scope, this.pointerState, this.onDrag, this.onPress, this.onCancel),
                new GestureDetector(this.scope, this.pointerState, this.onDrag, this.onPress, this.onRelease, this.onCancel, this.onLongPress),
                new TapGestureHandler(this.onPress, this.onRelease, this.onCancel),
                continuation
        );

        Object coroutinesIntrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A suspended dispatch is passed back unchanged so the caller suspends. Otherwise the
        // handler has completed and returns Unit.
        if (dispatched == coroutinesIntrinsics) {
            return dispatched;
        }

        return Unit.INSTANCE;
    }
}
