/*
 * Pointer-input handler that builds five handler objects from the density, the fh3 callbacks and
 * dragState. The two bl0 instances differ only in the final byte, 0 or 1. The handlers are passed
 * with the pointer scope to au6.r. The suspend marker is returned when that call suspends, and
 * Unit otherwise.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.unit.Density;

public final class MultiPointerHandler implements PointerInputEventHandler {
    public final Density config;
    public final fh3 onDown;
    public final fh3 onMove;
    public final fh3 onUp;
    public final bv3 dragState;
    public final fh3 onCancel;

    public MultiPointerHandler(final Density config, final fh3 onDown, final fh3 onMove, final fh3 onUp, final bv3 dragState, final fh3 onCancel) {
        this.config = config;
        this.onDown = onDown;
        this.onMove = onMove;
        this.onUp = onUp;
        this.dragState = dragState;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(final PointerInputScope scope, final Continuation continuation) {
        final Object result = au6.r(scope, new lh(this.config, this.onDown, this.onMove, (byte)5), new bl0(this.onUp, this.config, this.onDown, this.onMove, this.dragState, (byte)0), new bl0(this.onUp, this.config, this.onDown, this.onMove, this.dragState, (byte)1), new ll3(this.config, this.onDown, this.onMove, this.onUp, this.dragState, this.onCancel), new ve0(this.onUp, this.dragState, this.onMove), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
