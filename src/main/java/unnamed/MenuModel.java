package unnamed;

import java.util.List;

/**
 * The side menu's rows, in order (MenuEntry and DividerEntry).
 */
public final class MenuModel {
    public final List items;

    public MenuModel(List items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MenuModel that && items.equals(that.items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
