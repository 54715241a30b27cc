package unnamed;

import java.util.List;

/** STAND-IN for a text context menu's items (SwitchLambda kind 9): MenuItemEntry, ClassificationItem and SeparatorItem, in order. */
public final class ContextMenuItems {
    public final List items;

    public ContextMenuItems(List items) {
        this.items = items;
    }
}
