package unnamed;

import java.util.List;

/** STAND-IN: the entries of a list screen's menu (AppUiUtils.listMenuContent). */
public final class ListMenuItems {
    public final List items;

    public ListMenuItems(List items) {
        this.items = items;
    }
}
