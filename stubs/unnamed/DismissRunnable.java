package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * STAND-IN: SDK runnables R8 merged (the kind picks one). Kind 26: Crashlytics writes changed
 * custom keys to the session's file (ExchangeHolder.tryInsert schedules it). Other kinds
 * belong to their callers' parts.
 */
public final class DismissRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public DismissRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26: {
                ExchangeHolder holder = (ExchangeHolder) this.target;
                ((AtomicReference) holder.cache).set(null);
                AtomicMarkableReference reference = (AtomicMarkableReference) holder.connection;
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
                return;
            }
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
