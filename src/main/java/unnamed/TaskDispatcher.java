package unnamed;

import com.zalberio.completetrainerapps.api.data.APIUser;

import java.io.File;

/**
 * R8-merged class. Its members here are the cloud sync cache's file naming (as the older version's
 * APICloudSyncProvider has it): each slot's data downloaded for a user is cached under the app's
 * cache directory, in cloud/, as "userUid-slot-dataUid" (a ".known" file beside it marks data the
 * app has seen). Other parts add their own members (the provider's JSON and writeCacheFile, the
 * sync data's encoding, the merged lambdas' kinds).
 */
public class TaskDispatcher {
    /** The merged lambda's kind and what it captured (10: a view's content capture session, the view). */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public TaskDispatcher(byte kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /** The directory of the cloud sync cache: cloud/ in the app's cache directory. */
    public static File getCloudCacheDir() {
        return new File(AppContainer.getShared().context.getCacheDir(), "cloud");
    }

    /** The cache file of one slot's data of a user; a different user never reads another's file. */
    public static File cacheFileFor(int slot, APIUser user, String dataUid) {
        return new File(getCloudCacheDir(), user.getUID() + "-" + slot + "-" + dataUid);
    }
}
