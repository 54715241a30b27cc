/*
 * Five download states, with ordinals following declaration order.
 */
package unnamed;

public enum DownloadStatus {
    NOT_CHECKED,
    NOT_DOWNLOADED,
    DOWNLOADED,
    DOWNLOADING,
    QUEUED;

    DownloadStatus() {
    }
}
