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

    /**
     * Offers a menu item to the current handler (a Function1 answering whether it took the item):
     * true when it did, so the menu's own action does not run (QueuedTask's entitlements().contains,
     * PitchDetectionTask's entitlementStore().has).
     */
    public final boolean contains(Object item) {
        KeyHandler handler = currentHandler();
        return handler != null && (Boolean) ((kotlin.jvm.functions.Function1) handler.bindings).invoke(item);
    }

    public final boolean has(Object item) {
        return contains(item);
    }

    /** The same (RemoveUsersCoroutine's name). */
    public final boolean hasMatch(Object item) {
        return contains(item);
    }

    /** register, as the container's shelf (ShelfUpdateAction) names it. */
    public final void add(String key, Object handler) {
        register(key, handler);
    }

    /** unregister, as the container's shelf names it. */
    public final void remove(String key) {
        unregister(key);
    }

    /** The handler registered under the screen's key (its navigation entry's uuid), null if none. */
    public final KeyHandler handlerFor(String key) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            Object entry = listeners.get(i);
            if (entry instanceof KeyHandler && ((KeyHandler) entry).key.equals(key)) {
                return (KeyHandler) entry;
            }
        }
        return null;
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
