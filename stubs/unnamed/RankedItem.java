package unnamed;

/** STAND-IN for a library item with a rank (ItemComparator kind 8 sorts by rank). */
public class RankedItem {
    public int rank;

    public RankedItem(int rank) {
        this.rank = rank;
    }
}
