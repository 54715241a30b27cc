package unnamed;

/** STAND-IN (see ContextMenuItems): closes the menu after an item runs. */
public interface MenuCloser {
    void close();
}
