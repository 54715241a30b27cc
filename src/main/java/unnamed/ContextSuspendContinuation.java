package unnamed;

import android.content.Context;

public final class ContextSuspendContinuation extends JobHolder {
    public int label;
    public Context context;
    public String text;
    public String extra;
    public CoroutineScopeHolder scopeHolder;
    public Object result;
    public final KeySignatureUtil outer;

    public ContextSuspendContinuation(KeySignatureUtil outer, JobHolder completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of `label` tells createShortcut it is resuming this continuation
        // rather than starting a new call.
        this.label |= 0x80000000;
        return this.outer.createShortcut(null, this);
    }
}
