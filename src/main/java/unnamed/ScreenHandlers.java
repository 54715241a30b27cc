package unnamed;

import java.util.ArrayList;

/**
 * Handlers registered per screen (by the screen's key) for keys, the menu, back and swipes. The
 * most recently registered one that is still there is the current one.
 */
public class ScreenHandlers {
    public final ArrayList listeners = new ArrayList();

    public final void register(String key, Object handler) {
        unregister(key);
        listeners.add(new KeyHandler(key, handler));
    }

    public final void unregister(String key) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            Object entry = listeners.get(i);
            if (entry instanceof KeyHandler && ((KeyHandler) entry).key.equals(key)) {
                listeners.remove(i);
            }
        }
    }

    public final KeyHandler currentHandler() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            Object entry = listeners.get(i);
            if (entry instanceof KeyHandler) {
                return (KeyHandler) entry;
            }
        }
        return null;
    }
}
