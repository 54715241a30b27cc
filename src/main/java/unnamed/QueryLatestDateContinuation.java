package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryLatestDateContinuation extends ContinuationImpl {
    public int label;
    public final ProgressViewModel owner15;
    public Object result;

    public QueryLatestDateContinuation(ProgressViewModel progressViewModel, Continuation continuation) {
        super(continuation);
        this.owner15 = progressViewModel;
    }

    /**
     * Saves the resumed value, sets the sign bit of label, and re-enters queryLatestDate (ProgressViewModel's) with null
     * and zero arguments.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner15.queryLatestDate(null, 0L, null, this);
    }
}
