package unnamed;

/** STAND-IN (see ContextMenuItems): one item, its key, label, icon attribute (0: none) and action. */
public final class MenuItemEntry {
    public final Object key;
    public final String label;
    public final int iconAttr;
    public final Object action;

    public MenuItemEntry(Object key, String label, int iconAttr, Object action) {
        this.key = key;
        this.label = label;
        this.iconAttr = iconAttr;
        this.action = action;
    }
}
