package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {

    public final ApiClient owner;
    public long savedElapsed;
    public Object result;
    public int label;
    public long savedDuration;
    public long savedTimeout;

    public SuspendStateMachine(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters callApi with this as continuation and null or
        // 0 for every other argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.callApi(null, null, null, null, null, 0L, null, null, this);
    }
}
