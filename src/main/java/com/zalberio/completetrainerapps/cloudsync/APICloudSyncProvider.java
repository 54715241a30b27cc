/*
 * Stores cloud-sync data as files in the app cache directory under "cloud/". Constructing the
 * provider builds a serializer for APICloudSyncData and removes files that have gone unmodified
 * for about 30 days. writeCacheFile then writes each sync record once, to a path made from the
 * user UID, slot and record UID.
 */
package com.zalberio.completetrainerapps.cloudsync;

import A1.E_2;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.APICloudSyncData;
import com.zalberio.completetrainerapps.api.data.APIUser;

import e6.F_2;
import e6.b_2;

import h5.l_2;
import h5.q_2;
import h5.y_2;

import i5.e_2;

import java.io.File;

import sync.CloudSyncProvider;

public class APICloudSyncProvider extends CloudSyncProvider {

    public final l_2 serializer;

    public APICloudSyncProvider() {
        // The serializer is built once per provider and reused for every cache write.
        serializer = new y_2(new E_2()).a(APICloudSyncData.class,
                e_2.a, null);
        // listFiles returns null when the cloud directory does not exist yet, and the null check
        // skips cleanup in that case.
        File[] files = new File(getCloudDir()).listFiles();
        if (files != null) {
            long limit = System.currentTimeMillis() - 2592000000L; // 30 days
            // in milliseconds
            for (File f : files) {
                if (!f.isDirectory()) {
                    long lastModified = f.lastModified();
                    // lastModified reports 0 when the time can't be read, so the > 0 test keeps
                    // those files rather than deleting them.
                    if (lastModified > 0 && lastModified < limit)
                        f.delete(); // Delete file if it's 30 days or older
                }
            }
        }
    }

    /**
     * The file is written only if it is not already there, so the first write for a given user,
     * slot and UID wins and later data for the same key is not saved. The stream is closed in the
     * finally block before any delete happens.
     */
    public final void writeCacheFile(APIUser apiUser, APICloudSyncData cloudData) {
        File cacheFile = new File(getCacheFilePath(apiUser,
                cloudData.slot, cloudData.uid));
        if (!cacheFile.exists()) {
            try {
                F_2 out = b_2.b(b_2.i(cacheFile));
                try {
                    serializer.f(new q_2(out), cloudData);
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                // Failing to write the cache file is silently ignored; any partial file is removed
                cacheFile.delete();
            }
        }
    }

    public static String getCloudDir() {
        return App.instance.getApplicationContext().getCacheDir() + "/cloud/";
    }

    /**
     * Example: user UID 42, slot 1 and uid "abc" give getCloudDir() + "42-1-abc". A "-" inside uid
     * makes the parts ambiguous.
     */
    public static String getCacheFilePath(APIUser apiUser, int slot, String uid) {
        return getCloudDir() + apiUser.getUID() + "-" + slot + "-"
                + uid;
    }
}
