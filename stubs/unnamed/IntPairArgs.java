package unnamed;

/**
 * STAND-IN: the state a saver restores from two saved ints (MultiFunction kind 23, a list saver's
 * restore): a lazy grid's first visible item and its scroll offset.
 */
public final class IntPairArgs {
    public final int first;
    public final int second;

    public IntPairArgs(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
