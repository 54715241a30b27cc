package unnamed;

/** STAND-IN (see CredentialCallbacks): tells the controller's caller the selector could not be shown. */
public final class DismissRunnable implements Runnable {
    public final CredentialCallbacks callbacks;
    public final byte kind;

    public DismissRunnable(CredentialCallbacks callbacks, byte kind) {
        this.callbacks = callbacks;
        this.kind = kind;
        this.holder = null;
    }

    @Override
    public void run() {
        if (this.holder != null) {
            writeKeys(this.holder);
        } else {
            this.callbacks.dismiss();
        }
    }
    /** Merged role, kind 26 (ExchangeHolder.tryInsert): Crashlytics writes the changed custom keys to the session's file. */
    public final ExchangeHolder holder;

    public DismissRunnable(ExchangeHolder holder, byte kind) {
        this.callbacks = null;
        this.kind = kind;
        this.holder = holder;
    }

    private static void writeKeys(ExchangeHolder holder) {
        ((java.util.concurrent.atomic.AtomicReference) holder.cache).set(null);
        java.util.concurrent.atomic.AtomicMarkableReference reference = (java.util.concurrent.atomic.AtomicMarkableReference) holder.connection;
        java.util.Map keys;
        synchronized (holder) {
            if (!reference.isMarked()) {
                return;
            }
            keys = ((BoundedCache) reference.getReference()).getKeys();
            reference.set(reference.getReference(), false);
        }
        UserDataTask metadata = (UserDataTask) holder.client;
        metadata.store.writeCustomKeys(metadata.sessionId, keys, holder.committed);
    }
}
