package unnamed;

public abstract class SyncKeys {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final Dispatcher API_CLOUD_SYNC = new Dispatcher("apiCloudSync", (byte) 0);
}
