package unnamed;

import java.util.WeakHashMap;

/**
 * STAND-IN: Compose foundation's WindowInsetsHolder companion, its views' holders (v; read by
 * ScreenComposables; k96 gives the insets).
 */
public final class kq5 {
    public static final WeakHashMap v = new WeakHashMap();

    private kq5() {
    }
}
