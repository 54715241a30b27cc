package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN: merged coroutine bodies the code builds by kind: 14 runs an AsyncFontLoader
 * (DispatchFunction kind 25, see FontResolver); 13 brings a focused node into view
 * (StateChangeHandler kind 1: the stand-in's nodes sit in no scrollable parent, so nothing scrolls);
 * 29 shows a text field's cursor (ComposeLambdaBody's default kind: no blinking here).
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final byte kind;

    public SuspendTask(Object target, Continuation continuation, byte kind) {
        super(2, continuation);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendTask(this.target, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 13:
                return Unit.INSTANCE;
            case 29:
                // The text field cursor's blink (ComposeLambdaBody's default kind): shown, not blinking.
                ((uz0) this.target).snapToVisible();
                return Unit.INSTANCE;
            default:
                ((AsyncFontLoader) this.target).load();
                return Unit.INSTANCE;
        }
    }
}
