/*
 * Lazily creates one shared PreferenceManager using double-checked locking. The volatile field
 * lets the unlocked first check see a fully built instance. The second check, made inside the
 * lock, stops two threads from each creating one.
 */
package unnamed;

public final class PreferenceManager extends FlowBuilders {

    public static volatile PreferenceManager instance;
    public final Registry registry = new Registry();

    public static PreferenceManager getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (PreferenceManager.class) {
            if (instance == null) {
                instance = new PreferenceManager();
            }
        }
        return instance;
    }
}
