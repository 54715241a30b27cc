package unnamed;

import java.util.WeakHashMap;

/**
 * Holder: Compose foundation's per-view window insets cache (WindowInsetsHolder.viewMap), read
 * for its class initialisation only (the editor's IME padding).
 */
public final class InsetsHolder {
    private InsetsHolder() {
    }

    public static final WeakHashMap CACHE = new WeakHashMap();
}
