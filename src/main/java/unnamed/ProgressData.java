package unnamed;

import android.content.SharedPreferences;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The stored progress as AppHelper.resetProgressData resets it (the container's progress()): the
 * secure preferences file the progress keys live in (PreferenceKeys, StorageMode.SECURE), the
 * change tracker that marks each reset category for the cloud sync (modeStore), and the cloud
 * sync itself.
 */
public final class ProgressData {
    public final Preferences preferences;
    private final AppContainer container;

    ProgressData(AppContainer container) {
        this.container = container;
        this.preferences = new Preferences(container.secureSharedPreferences);
    }

    public ChangeTracker modeStore() {
        return container.getChangeTracker();
    }

    public CloudSyncManager cloudSync() {
        return container.cloudSync();
    }

    /** The progress keys' file. */
    public static final class Preferences {
        private final SharedPreferences file;

        Preferences(SharedPreferences file) {
            this.file = file;
        }

        /**
         * Removes every key that one of patterns matches as a whole, and those extraPattern
         * matches when it is given (".+_unlocked" in a full reset).
         */
        public void removeKeys(String extraPattern, List patterns) {
            Pattern extra = extraPattern != null ? Pattern.compile(extraPattern) : null;
            SharedPreferences.Editor editor = file.edit();
            for (String key : file.getAll().keySet()) {
                boolean matches = extra != null && extra.matcher(key).matches();
                for (Object pattern : patterns) {
                    matches |= Pattern.matches((String) pattern, key);
                }
                if (matches) {
                    editor.remove(key);
                }
            }
            editor.apply();
        }
    }
}
