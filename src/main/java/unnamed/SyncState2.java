/*
 * Two states telling whether a sync is currently running.
 */
package unnamed;

public enum SyncState2 {
    NO_SYNC_IN_PROGRESS,
    SYNC_IN_PROGRESS
}
