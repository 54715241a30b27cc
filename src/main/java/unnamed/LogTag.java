package unnamed;

/**
 * A log tag: the name under which one part of the app writes to android.util.Log
 * ({@code Log.w(tag.tag, message)}). Each part holds its own (LogTags.DEFAULT, AppLog.logger,
 * BillingLog.TAG, AudioTags.recorder, SyncKeys.API_CLOUD_SYNC, ...).
 */
public final class LogTag {
    public final String tag;

    public LogTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag;
    }
}
