package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * STAND-IN: Kotlin's sequence builder iterator (SequenceBuilderIterator, internal to the stdlib),
 * as CommonUtilsKt.buildIterator makes it: nextStep is the builder block's coroutine; each
 * yield(value) suspends it with the next element.
 */
public final class SequenceIterator implements Iterator<Object>, Continuation<Unit> {
    public Continuation<Unit> nextStep;
    private boolean hasValue;
    private boolean done;
    private Object value;

    /** The builder's yield: hands the value out and suspends until the next element is asked for. */
    public Object yield(Object element, Continuation<? super Unit> continuation) {
        this.value = element;
        this.hasValue = true;
        this.nextStep = (Continuation<Unit>) continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public boolean hasNext() {
        while (!this.hasValue && !this.done) {
            Continuation<Unit> step = this.nextStep;
            this.nextStep = null;
            if (step == null) {
                this.done = true;
                break;
            }
            step.resumeWith(Unit.INSTANCE);
        }
        return this.hasValue;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.hasValue = false;
        Object element = this.value;
        this.value = null;
        return element;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /** The builder block ended (or failed). */
    @Override
    public void resumeWith(Object result) {
        ResultKt.throwOnFailure(result);
        this.done = true;
    }
}
