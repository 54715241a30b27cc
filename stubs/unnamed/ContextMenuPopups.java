package unnamed;

import androidx.compose.runtime.Composer;

/**
 * STAND-IN: Compose foundation's text context menu popup (ComposeLambda 21, 22): this host shows
 * no text context menu, so nothing is composed.
 */
public final class ContextMenuPopups {
    private ContextMenuPopups() {
    }

    public static void Popup(ContextMenuState state, ContextMenuData data, Composer composer, int changed) {
    }
}
