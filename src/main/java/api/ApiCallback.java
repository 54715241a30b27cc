package api;

/**
 * What the older version's (B's) share screen is told when the user's data is synced, under the
 * name it implements: sync.LoadCallback (onSuccess, or onError).
 */
public interface ApiCallback extends sync.LoadCallback {
}
