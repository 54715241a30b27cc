package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * STAND-IN: Crashlytics' UserMetadata (SyncTask kind 4, ExchangeHolder): its store, the user id
 * (marked when changed) and the worker its writes run on.
 */
public final class UserDataTask {
    public final UserDataStore store;
    public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);
    public final CustomTabsSession session;
    /** The session the metadata is written for. */
    public final String sessionId;

    public UserDataTask(UserDataStore store, CustomTabsSession session, String sessionId) {
        this.store = store;
        this.session = session;
        this.sessionId = sessionId;
    }
}
