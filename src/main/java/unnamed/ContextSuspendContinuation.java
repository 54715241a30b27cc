/*
 * Continuation state for KeySignatureUtil.createShortcut, holding a context, two strings, a scope
 * holder and the resume label across suspension.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextSuspendContinuation extends ContinuationImpl {
    public int label;
    public Context context;
    public String text;
    public String extra;
    public CoroutineScopeHolder scopeHolder;
    public Object result;
    public final KeySignatureUtil outer;

    public ContextSuspendContinuation(KeySignatureUtil outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // createShortcut is re-entered with null as its first argument and this object as its
        // continuation.
        return this.outer.createShortcut(null, this);
    }
}
