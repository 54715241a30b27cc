package unnamed;

import kotlinx.collections.immutable.ImmutableList;

/** A group of items under an optional title (MultiCaseComposable case 0): each item a composable. */
public final class ItemGroup {
    public final String title;
    public final ImmutableList items;

    public ItemGroup(String title, ImmutableList items) {
        this.title = title;
        this.items = items;
    }
}
