package unnamed;

/** STAND-IN (see CredentialCallbacks): tells the controller's caller the selector could not be shown. */
public final class DismissRunnable implements Runnable {
    public final CredentialCallbacks callbacks;
    public final byte kind;

    public DismissRunnable(CredentialCallbacks callbacks, byte kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.callbacks.dismiss();
    }
}
