package unnamed;

/** STAND-IN for a library item with an index (ItemComparator kind 12 sorts by it). */
public interface IndexedItem {
    int getIndex();
}
