package unnamed;

public final class SuspendInvoker extends qu0 {

    public final SuspendingOperation target;
    public Object savedInput;
    public int suspendState;

    public SuspendInvoker(SuspendingOperation frame, ou0 completion) {
        super(completion);
        this.target = frame;
    }

    public final Object t(Object input) {

        this.savedInput = input;
        // Sets the sign bit of suspendState before re-entering target.j with this as the
        // continuation.
        this.suspendState |= Integer.MIN_VALUE;
        return this.target.j(null, this);
    }
}
