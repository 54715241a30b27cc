package unnamed;

import androidx.compose.runtime.MutableFloatState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * R8-merged coroutine (kind chosen at construction). Kind 23: the tips overlay's arming: after the
 * delay of OverlayContentComposables.animationSpec the state goes to 1, and from then on a tap
 * dismisses the tip (ClickHandler2), so the tap that brought the screen up does not.
 */
public final class ProgramDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object captured;
    public final byte kind;
    public int label;

    public ProgramDeleteCoroutine(Object captured, Continuation continuation, byte kind) {
        super(2, continuation);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProgramDeleteCoroutine(this.captured, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgramDeleteCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind != 23) {
            throw new IllegalStateException("ProgramDeleteCoroutine kind " + this.kind + " is not written");
        }
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            Object done = DelayKt.delay(OverlayContentComposables.animationSpec.getDelay(), this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        ((MutableFloatState) this.captured).setFloatValue(1.0F);
        return Unit.INSTANCE;
    }
}
