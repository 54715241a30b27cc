package unnamed;

import android.util.SparseIntArray;

/**
 * The key handlers of the screens (each a function from KeyEvent to Boolean, called on key up),
 * and the meta state of each key while it is down.
 */
public final class KeyTracker extends ScreenHandlers {
    public final SparseIntArray metaStates = new SparseIntArray();

    /**
     * Set by the activity on each user interaction.
     */
    public boolean userInteracted;

    /**
     * Whether the window is in touch mode; false once a key was used to move around.
     */
    public boolean inTouchMode = true;

    public static void register(KeyTracker tracker, String key, Object handler) {
        tracker.register(key, handler);
    }
}
