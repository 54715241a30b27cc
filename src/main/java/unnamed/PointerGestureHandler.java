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

    /** Whether a packed offset lies in the cell (its config's size in dp; both edges inside). */
    static boolean inCell(Density density, FloatEasing config, long offset) {
        KeySignatureConfig cell = (KeySignatureConfig) config.getValue();
        float x = androidx.compose.ui.geometry.Offset.getX(offset);
        float y = androidx.compose.ui.geometry.Offset.getY(offset);
        return x >= 0f && x <= density.toPx(cell.width) && y >= 0f && y <= density.toPx(cell.height);
    }

    /**
     * The drag's callbacks (as the older version's key-signature view took its touches; the first
     * commit holds no class of these names): kind 16 answers that the drag starts where the pointer
     * goes down, without waiting for the touch slop.
     */
    static final class cz1 implements kotlin.jvm.functions.Function0<Boolean> {
        cz1(byte kind) {
        }

        @Override
        public Boolean invoke() {
            return Boolean.FALSE;
        }
    }

    /**
     * Kind 0, the drag's start: a press inside the cell takes the focus (pressed and highlighted).
     * Kind 1, each move: leaving the cell drops the highlight.
     */
    static final class xq2 implements kotlin.jvm.functions.Function1<Object, Unit>, kotlin.jvm.functions.Function2<Object, Object, Unit> {
        final FloatEasing pressed;
        final Density density;
        final FloatEasing config;
        final FloatEasing highlighted;
        final byte kind;

        xq2(FloatEasing pressed, Density density, FloatEasing config, FloatEasing highlighted, byte kind) {
            this.pressed = pressed;
            this.density = density;
            this.config = config;
            this.highlighted = highlighted;
            this.kind = kind;
        }

        @Override
        public Unit invoke(Object position) {
            boolean inside = inCell(this.density, this.config, (Long) position);
            this.pressed.setValue(inside);
            this.highlighted.setValue(inside);
            return Unit.INSTANCE;
        }

        @Override
        public Unit invoke(Object change, Object dragAmount) {
            if (!inCell(this.density, this.config, ((androidx.compose.ui.input.pointer.PointerInputChange) change).getPosition())) {
                this.highlighted.setValue(false);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * The drag's end: a release inside the cell that still has the focus toggles the key (onClick
     * gets the new state: picked when it was not); the focus goes.
     */
    static final class bl0 implements kotlin.jvm.functions.Function1<Object, Unit> {
        final Density density;
        final FloatEasing config;
        final FloatEasing highlighted;
        final FloatEasing onClick;
        final FloatEasing pressed;

        bl0(Density density, FloatEasing config, FloatEasing highlighted, FloatEasing onClick, FloatEasing pressed) {
            this.density = density;
            this.config = config;
            this.highlighted = highlighted;
            this.onClick = onClick;
            this.pressed = pressed;
        }

        @Override
        public Unit invoke(Object up) {
            boolean click = (Boolean) this.highlighted.getValue()
                    && inCell(this.density, this.config, ((androidx.compose.ui.input.pointer.PointerInputChange) up).getPosition());
            this.highlighted.setValue(false);
            this.pressed.setValue(false);
            if (click) {
                ((kotlin.jvm.functions.Function1) this.onClick.getValue()).invoke(!((KeySignatureConfig) this.config.getValue()).showHighlight);
            }
            return Unit.INSTANCE;
        }
    }

    /** The drag's cancel: the focus goes. */
    static final class yq2 implements kotlin.jvm.functions.Function0<Unit> {
        final FloatEasing highlighted;
        final FloatEasing pressed;

        yq2(FloatEasing highlighted, FloatEasing pressed) {
            this.highlighted = highlighted;
            this.pressed = pressed;
        }

        @Override
        public Unit invoke() {
            this.highlighted.setValue(false);
            this.pressed.setValue(false);
            return Unit.INSTANCE;
        }
    }
}
