/*
 * Runnable that, when run, hands its stored payload to a SerialExecutor's dispatch method.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final byte mode;
    public final SerialExecutor target;
    public final Runnable payload;

    public DispatchRunnable(SerialExecutor target, Runnable payload, byte mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Runnable payload = this.payload;
        SerialExecutor target = this.target;
        // Mode 0 and every other mode value take the same path, so the payload reaches
        // target.dispatch exactly once per run.
        switch (mode) {
            case 0:
                target.dispatch(payload);
                return;
            default:
                target.dispatch(payload);
                return;
        }
    }
}
