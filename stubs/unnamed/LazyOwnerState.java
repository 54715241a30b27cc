package unnamed;

/**
 * STAND-IN for Compose foundation's LazyGridState as the grid's item provider (LazyItemProvider)
 * reads it: the list of items kept composed while they are off screen (pinnedItems, here
 * itemScope).
 */
public final class LazyOwnerState {
    public final ViewModelHolder itemScope;

    public LazyOwnerState(ViewModelHolder itemScope) {
        this.itemScope = itemScope;
    }
}
