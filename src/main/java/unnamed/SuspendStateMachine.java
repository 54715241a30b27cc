package unnamed;

public final class SuspendStateMachine extends qu0 {

    public final ApiClient owner;
    public long savedElapsed;
    public Object result;
    public int label;
    public long savedDuration;
    public long savedTimeout;

    public SuspendStateMachine(ApiClient apiClient, ou0 continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    public final Object t(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters callApi with this as continuation and null or
        // 0 for every other argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.callApi(null, null, null, null, null, 0L, null, null, this);
    }
}
