package unnamed;

/** STAND-IN: whether a text context menu is open (Compose foundation's ContextMenuState). */
public final class ContextMenuState {
    public boolean open;
}
