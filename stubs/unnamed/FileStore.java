package unnamed;

import java.io.File;

/** STAND-IN: Crashlytics' FileStore: a session's files under the app's own files directory. */
public final class FileStore {
    public final File root;

    public FileStore(File root) {
        this.root = root;
    }

    public final File resolve(String sessionId, String name) {
        File sessionDir = new File(new File(root, "sessions"), sessionId);
        sessionDir.mkdirs();
        return new File(sessionDir, name);
    }
}
