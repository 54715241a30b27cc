package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.unit.Density;

/**
 * Runs one pointer-input session and hands the four easings and the scope to the callbacks given
 * to ListUtils.r.
 */
public final class PointerGestureHandler implements PointerInputEventHandler {

    public final FloatEasing cancelHandler;
    public final FloatEasing dragHandler;
    public final FloatEasing pressHandler;
    public final FloatEasing releaseHandler;
    public final Density scope;

    public PointerGestureHandler(Density scope, FloatEasing floatEasing, FloatEasing floatEasing1, FloatEasing floatEasing2, FloatEasing floatEasing3) {
        dragHandler = floatEasing;
        this.scope = scope;
        pressHandler = floatEasing1;
        releaseHandler = floatEasing2;
        cancelHandler = floatEasing3;
    }

    @Override
    public final Object invoke(PointerInputScope awaitInputSession, Continuation continuation) {
        FloatEasing _press = dragHandler;
        Density _scope = scope;
        FloatEasing floatEasing1 = pressHandler;
        FloatEasing floatEasing2 = releaseHandler;
        FloatEasing floatEasing3 = dragHandler;
        // Both xq2 callbacks get dragHandler as their first argument. They differ only in the
        // trailing byte, 0 or 1.
        Object obj = ListUtils.r(awaitInputSession, new cz1((byte) 16), new xq2(_press, _scope, floatEasing1, floatEasing2, (byte)  0), new xq2(floatEasing3, _scope, floatEasing1, floatEasing2, (byte)  1), new bl0(_scope, floatEasing1, floatEasing2, cancelHandler, floatEasing3), new yq2(floatEasing2, floatEasing3), continuation);
        // A suspended result is returned unchanged so the coroutine can resume later. Otherwise
        // the call ends with Unit.a.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) return obj;
        return Unit.INSTANCE;
    }
}
