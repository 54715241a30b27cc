/*
 * Holds one shared LogTag constant built from the apiCloudSync name.
 */
package unnamed;

public abstract class SyncKeys {
    public static final LogTag API_CLOUD_SYNC = new LogTag("apiCloudSync");
}
