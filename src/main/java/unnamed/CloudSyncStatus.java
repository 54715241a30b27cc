/*
 * Two-valued flag telling whether a cloud sync is currently running.
 */
package unnamed;

public enum CloudSyncStatus
{
    NO_CLOUD_SYNC_IN_PROGRESS, 
    CLOUD_SYNC_IN_PROGRESS;
}
