package unnamed;

import java.util.List;

/** A run of the overflow menu's items in one section (AppMenu), drawn together between separators. */
public final class MenuSectionGroup {
    public final MenuSection section;
    public final List items;

    public MenuSectionGroup(MenuSection section, List items) {
        this.section = section;
        this.items = items;
    }
}
