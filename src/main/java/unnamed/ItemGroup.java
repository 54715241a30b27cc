package unnamed;

import kotlinx.collections.immutable.ImmutableList;

/** A titled group of items (MultiCaseComposable case 0): its title (none: null) and its items' composables (Function2). */
public final class ItemGroup {
    public final String title;
    public final ImmutableList items;

    public ItemGroup(String title, ImmutableList items) {
        this.title = title;
        this.items = items;
    }
}
