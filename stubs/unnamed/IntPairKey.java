package unnamed;

/**
 * STAND-IN: the state a saver restores from two saved ints (MultiFunction kind 18, a list saver's
 * restore): a lazy list's first visible item and its scroll offset.
 */
public final class IntPairKey {
    public final int first;
    public final int second;

    public IntPairKey(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
