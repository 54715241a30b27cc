package unnamed;

import java.util.List;

/** STAND-IN: a text context menu's items (Compose foundation's TextContextMenuData). */
public final class ContextMenuData {
    public final List components;

    public ContextMenuData(List components) {
        this.components = components;
    }
}
