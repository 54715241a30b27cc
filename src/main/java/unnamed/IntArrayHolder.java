package unnamed;

/**
 * An int array of a given size. EmptyArrays makes one, of size 0, when it loads (the only place
 * the code creates one).
 */
public final class IntArrayHolder {
    public final int[] values;

    public IntArrayHolder(int size) {
        this.values = new int[size];
    }
}
