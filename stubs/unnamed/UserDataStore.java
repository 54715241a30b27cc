package unnamed;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * STAND-IN: Crashlytics' MetaDataStore: a session's user id, custom keys and rollouts, written as
 * JSON files in the app's files (nothing leaves the app).
 */
public final class UserDataStore {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public final FileStore fileStore;

    public UserDataStore(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    public final void writeCustomKeys(String sessionId, Map keys, boolean internal) {
        File file = fileStore.resolve(sessionId, internal ? "internal-keys" : "keys");
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), CHARSET));
            writer.write(new JSONObject(keys).toString());
            writer.flush();
        } catch (Exception e) {
            Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
            deleteFile(file);
        } finally {
            CloseHelper.closeQuietly(writer, "Failed to close key/value metadata file.");
        }
    }

    /** The rollout assignments (each written with its toString) as a JSON document. */
    public static String serializeRollouts(List assignments) {
        JSONArray array = new JSONArray();
        for (Object assignment : assignments) {
            // Each assignment goes in as its toString string in this stub, unlike Crashlytics,
            // which writes each as a JSON object of its fields.
            array.put(String.valueOf(assignment));
        }
        try {
            return new JSONObject().put("rolloutsState", array).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void logStateError(File file, String message) {
        Log.w("FirebaseCrashlytics", message);
        deleteFile(file);
    }

    public static void deleteFile(File file) {
        if (file.exists() && file.delete()) {
            Log.i("FirebaseCrashlytics", "Deleted corrupt file: " + file.getAbsolutePath());
        }
    }
}
