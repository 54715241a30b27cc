package unnamed;

public final class DispatchRunnable implements Runnable {
    public final byte mode;
    public final Receiver target;
    public final Payload payload;

    public DispatchRunnable(Receiver target, Payload payload, byte mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Payload payload = this.payload;
        Receiver target = this.target;
        // Both branches dispatch the payload the same way, so mode does not change what run does.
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
