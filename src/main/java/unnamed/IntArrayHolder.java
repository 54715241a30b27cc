package unnamed;

/** Holds an int array of a given size (EmptyArrays makes one of size 0 as it loads). */
public final class IntArrayHolder {

    public final int[] values;

    public IntArrayHolder(int size) {
        this.values = new int[size];
    }
}
