package unnamed;

public final class SuspendContinuation5 extends qu0 {
    public s74 owner;
    public ry1 target;
    public Object value;
    public int label;

    @Override
    public final Object t(Object result) {
        this.value = result;
        // Sets the sign bit of label and stores result before re-entering pi0.z with this object.
        this.label |= Integer.MIN_VALUE;
        return pi0.z(null, this);
    }

    public SuspendContinuation5(ou0 continuation) {
        super(continuation);
    }
}
