package unnamed;

import androidx.compose.runtime.Composer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * Holder: rememberSaveable under the results screen's name (CommonUtilsKt.rememberKeyed). The
 * view models rememberKeyed makes are scoped to their navigation entry here.
 */
public final class ScopedModels {
    private ScopedModels() {
    }

    public static Object remember(int hash, Object[] inputs, Function0 init, Composer composer, int changed) {
        return CommonUtilsKt.rememberKeyed(hash, inputs, init, composer, changed);
    }

    /** The view models made for each navigation entry (by its uuid), closed when it leaves the stack. */
    static final Map<String, Map<SaveableKey, BaseViewModel>> byEntry = new HashMap<>();

    /** A view model made with an entry's uuid among its keys belongs to that entry. */
    static void record(SaveableKey key, Object value) {
        AppContainer app = AppContainer.shared;
        if (!(value instanceof BaseViewModel) || app == null) {
            return;
        }
        for (Object input : key.inputs) {
            if (input instanceof String && app.editorSession.hasRoute((String) input)) {
                byEntry.computeIfAbsent((String) input, uuid -> new HashMap<>()).put(key, (BaseViewModel) value);
                return;
            }
        }
    }

    /**
     * The view model an entry still on the stack keeps for the key (its screen shows again), or
     * CommonUtilsKt.emptyMarker; a closed one is never given back.
     */
    static Object restore(Object key) {
        if (key instanceof SaveableKey) {
            for (Object input : ((SaveableKey) key).inputs) {
                Map<SaveableKey, BaseViewModel> models = byEntry.get(input);
                if (models != null && models.containsKey(key)) {
                    return models.get(key);
                }
            }
        }
        return CommonUtilsKt.emptyMarker;
    }

    /** Closes the view models of the entries no longer on the stack (told by RouteListener). */
    static void closeRemoved(NavigationStack stack) {
        for (Iterator<Map.Entry<String, Map<SaveableKey, BaseViewModel>>> it = byEntry.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Map<SaveableKey, BaseViewModel>> entry = it.next();
            boolean kept = false;
            for (Object onStack : stack.entries) {
                kept |= ((NavigationEntry) onStack).uuid.equals(entry.getKey());
            }
            if (!kept) {
                it.remove();
                for (BaseViewModel model : entry.getValue().values()) {
                    model.close();
                }
            }
        }
    }
}
